package v0

/** DataStore State: a versions.Version (number = version). */
typealias State = versions.Version

package v0

/** Renamed DataStore State: a versions.Version (number = version). */
typealias e1_2 = versions.Version

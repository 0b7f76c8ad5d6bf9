package v0

/** DataStore Data: value b at version number. */
class Data(@JvmField val b: Any?, @JvmField val hash: Int, version: Int) : versions.ReleaseVersion(version)

/** DataStore UnInitialized. */
object UnInitialized : versions.Version(-1)

/** DataStore ReadException: reading the file failed with b. */
class ReadException(@JvmField val b: Throwable, version: Int) : versions.Version(version)

/** DataStore Final: the store was closed (b is why). */
class Final(@JvmField val b: Throwable) : versions.Version(Int.MAX_VALUE)

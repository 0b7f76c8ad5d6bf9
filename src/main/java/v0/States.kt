package v0

/** Renamed DataStore Data: value b at version number. */
class d_2(@JvmField val b: Any?, @JvmField val hash: Int, version: Int) : versions.ReleaseVersion(version)

/** Renamed DataStore UnInitialized. */
object f1_2 : versions.Version(-1)

/** Renamed DataStore ReadException: reading the file failed with b. */
class x0_2(@JvmField val b: Throwable, version: Int) : versions.Version(version)

/** Renamed DataStore Final: the store was closed (b is why). */
class m0_2(@JvmField val b: Throwable) : versions.Version(Int.MAX_VALUE)

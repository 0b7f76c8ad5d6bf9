package app.purchase

/** One source of the sampling-rate setting (local override or remote); [load] refreshes [value]. */
interface SettingValue {
    val value: Double?

    suspend fun load()
}

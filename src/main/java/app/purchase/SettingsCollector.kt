/*
 * Reads the loader's settings flow, either collecting every emission into the cache or returning
 * only the first one.
 */
package app.purchase

import kotlinx.coroutines.flow.first

internal class SettingsCollector(
    private val settings: CachedSettings,
) {
    suspend fun collectInto(): Any? {
        return settings.loader.getData().collect(SettingsCacheCollector(settings.cache))
    }

    suspend fun awaitSettings(): Any? {
        return settings.loader.getData().first()
    }
}

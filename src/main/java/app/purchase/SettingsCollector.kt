package app.purchase

import xc.h0

internal class SettingsCollector(
    private val settings: CachedSettings,
) {
    suspend fun collectInto(): Any? {
        // Every value the loader's data emits is passed to the cache's collector.
        return settings.loader.getData().collect(SettingsCacheCollector(settings.cache))
    }

    suspend fun awaitSettings(): Any? {
        return h0.f(settings.loader.getData())
    }
}

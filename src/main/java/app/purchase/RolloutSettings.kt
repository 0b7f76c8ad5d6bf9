/*
 * Picks a rollout rate, preferring a local override within 0..1, then a remote value within 0..1,
 * else 1.0. Call fetchRate first to load both.
 */
package app.purchase

class RolloutSettings(
    private val localOverrideSettings: SettingValue,
    private val remoteSettings: SettingValue,
) {
    fun getRate(): Double {
        return localOverrideSettings.value?.toDouble()?.takeIf { it in 0.0..1.0 }
            ?: remoteSettings.value?.toDouble()?.takeIf { it in 0.0..1.0 }
            ?: 1.0
    }

    suspend fun fetchRate() {
        localOverrideSettings.load()
        remoteSettings.load()
    }
}

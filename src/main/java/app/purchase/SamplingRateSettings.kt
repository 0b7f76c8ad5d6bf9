package app.purchase

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The sampling rate set in the app manifest (meta-data "firebase_sessions_sampling_rate"); nothing to load. */
class LocalOverrideSettings(context: Context) : SettingValue {
    override val value: Double? = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.takeIf { it.containsKey("firebase_sessions_sampling_rate") }
        ?.getDouble("firebase_sessions_sampling_rate")

    override suspend fun load() {}
}

/** The sampling rate from the remote settings ("app_quality"."sampling_rate"), fetched off the main thread by [load]. */
class RemoteSamplingSettings(
    private val fetcher: RemoteSettingsFetcher,
    private val headers: Map<String?, String?>,
) : SettingValue {
    @Volatile
    override var value: Double? = null
        private set

    override suspend fun load() = withContext(Dispatchers.IO) {
        fetchRemoteSettings(
            fetcher,
            headers,
            onSuccess = { json ->
                val quality = json.optJSONObject("app_quality")
                if (quality != null && quality.has("sampling_rate")) {
                    value = quality.getDouble("sampling_rate")
                }
            },
            onError = { msg -> Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: $msg") },
        )
    }
}

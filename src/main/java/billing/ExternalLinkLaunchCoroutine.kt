/*
 * Builds ExternalLinkParams from nullable string arguments and launches the external link through
 * the plugin's IAP module, passing the launch result to the callback. The module, the activity and
 * linkUri are checked in that order, and the first one missing sends its error and stops.
 */
package billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zaltalin.support.BillingProgram
import zaltalin.support.DeveloperError
import zaltalin.support.ExternalLinkLaunchMode
import zaltalin.support.ExternalLinkParams
import zaltalin.support.ExternalLinkType
import zaltalin.support.ServiceError

internal class ExternalLinkLaunchCoroutine(
    private val plugin: BillingPlugin,
    private val callback: SafeResultCallback,
    private val linkUri: String?,
    private val billingProgram: String?,
    private val externalToken: String?,
    private val externalType: String?,
    private val linkType: String?
) {
    suspend fun run() {
        try {
            val module = plugin.iapModule ?: return callback.error("not-prepared", "Billing client not ready", "IAP module not initialized.")
            val activity = plugin.activity ?: return callback.error(ServiceError.CODE, "Billing error", "Activity not available")
            // linkUri is mandatory and is reported under DeveloperError.CODE with null details.
            val uri = linkUri ?: return callback.error(DeveloperError.CODE, "linkUri is required for launchExternalLinkAndroid", null)
            // Each null selector string becomes "unspecified" before parsing, while externalToken
            // is passed through as is, possibly null.
            val program = BillingProgram.parse(billingProgram ?: "unspecified")
            val mode = ExternalLinkLaunchMode.parse(externalType ?: "unspecified")
            val type = ExternalLinkType.parse(linkType ?: "unspecified")
            // The arguments are positional: program, token, mode, type, uri.
            val task = ExternalLinkParams(
                program,
                externalToken,
                mode,
                type,
                uri
            )
            // The launch, which takes the activity, runs on the Main dispatcher, and its result
            // goes to the callback unchanged.
            val result = withContext(Dispatchers.Main) { module.launchExternalLink(activity, task) }
            callback.success(result)
        } catch (e: Exception) {
            // Any exception in the try, including one from the parse calls, is reported with
            // ServiceError.CODE and its message.
            callback.error(ServiceError.CODE, "Billing error", e.message)
        }
    }

}

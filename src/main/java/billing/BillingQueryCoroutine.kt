/*
 * Runs one billing operation against the plugin's IAP module, picked by caseIndex, and reports the
 * outcome through the callback. Each branch reads plugin.iapModule first. The acknowledge, consume
 * and program-query branches send "not-prepared" when the module is null, "service-error" on any
 * exception, and a JSON string on success. The fallback branch only ever reports a boolean.
 */
package billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zaltalin.support.BillingProgram
import org.json.JSONObject

internal class BillingQueryCoroutine(
    private val caseIndex: Int,
    private val plugin: BillingPlugin,
    private val callback: SafeResultCallback,
    private val input: String?
) {
    // Indices 0/3 and 1/4 perform the same operation.
    suspend fun run() {
        // Any index outside 0–4, negatives included, goes to queryAvailability.
        when (caseIndex) {
            0, 3 -> queryPrimary()
            1, 4 -> queryPurchase()
            2 -> queryBillingProgram()
            else -> queryAvailability()
        }
    }

    private suspend fun queryPrimary() {
        try {
            // The elvis return sends the error and leaves the method, so nothing after it runs; on
            // success the JSON holds only responseCode 0.
            val module = plugin.iapModule ?: return callback.error("not-prepared", "Billing client not ready", "IAP module not initialized.")
            module.acknowledgePurchase(input)
            val json = JSONObject()
            json.put("responseCode", 0)
            callback.success(json.toString())
        } catch (e: Exception) {
            callback.error("service-error", "Billing error", e.message)
        }
    }

    private suspend fun queryPurchase() {
        try {
            val module = plugin.iapModule ?: return callback.error("not-prepared", "Billing client not ready", "IAP module not initialized.")
            module.consumePurchase(input)
            val json = JSONObject()
            json.put("responseCode", 0)
            // This echoes the input token; with org.json, putting a null value removes the key, so
            // a null input leaves purchaseToken out.
            json.put("purchaseToken", input)
            callback.success(json.toString())
        } catch (e: Exception) {
            callback.error("service-error", "Billing error", e.message)
        }
    }

    private suspend fun queryBillingProgram() {
        try {
            val module = plugin.iapModule ?: return callback.error("not-prepared", "Billing client not ready", "IAP module not initialized.")
            // A null input is parsed as "unspecified".
            val program = BillingProgram.parse(input ?: "unspecified")
            // Only the availability check runs on the IO dispatcher; the JSON building and
            // callback run back on the caller's context.
            val result = withContext(Dispatchers.IO) { module.isBillingProgramAvailable(program) }
            val json = JSONObject()
            json.put("billingProgram", result.billingProgram.value)
            // A null choiceScreenType drops this key from the JSON, as org.json put does with null
            // values.
            json.put("choiceScreenType", result.choiceScreenType?.value)
            json.put("isAvailable", result.isAvailable)
            json.put("isExternalLinkAvailable", result.isExternalLinkAvailable)
            callback.success(json.toString())
        } catch (e: Exception) {
            callback.error("service-error", "Billing error", e.message)
        }
    }

    private suspend fun queryAvailability() {
        try {
            // This branch never reports an error: a null module or any exception gives false, and
            // true comes only after consumePurchase returns.
            val module = plugin.iapModule ?: return callback.success(false)
            module.consumePurchase(input)
            callback.success(true)
        } catch (e: Exception) {
            callback.success(false)
        }
    }

}

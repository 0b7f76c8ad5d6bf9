/*
 * Suspend helpers for billing work. fetchRemoteSettings downloads a JSON settings document over
 * HTTPS and hands it to callbacks. collectSubscriptions turns owned subscriptions into
 * PurchaseResult entries, after first loading any product details missing from
 * request.detailsCache and then reading them back. startPurchaseFlow launches a purchase through
 * the executor. runSafeCallback passes a SettingsLoader to the plugin. collectSubscriptions and
 * startPurchaseFlow both need request.billingClient to be set, and throw BillingError.notReady
 * when it is null.
 */
package app.purchase

import android.app.Activity
import app.billing3.SubscriptionBasePlanOffer
import billing.BillingPlugin
import billing.SafeResultCallback
import billing.SettingsLoader
import com.google.android.gms.internal.measurement.IapHelpers
import kotlinx.coroutines.CoroutineScope
import zaltalin.support.BillingError
import zaltalin.support.IapModule
import zaltalin.support.IapException
import zaltalin.support.IapLog
import zaltalin.support.ProductSettings
import zaltalin.support.PurchaseCallbackHandler
import zaltalin.support.PurchaseFlowHandler
import zaltalin.support.AndroidPurchase
import zaltalin.support.PurchaseResult
import zaltalin.support.PurchaseState
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.net.ssl.HttpsURLConnection

/**
 * Any exception inside the try is routed to onError with its message, or its toString when the
 * message is null. This includes one thrown by onSuccess, so onError can run after onSuccess.
 */
suspend fun fetchRemoteSettings(
    fetcher: RemoteSettingsFetcher,
    headers: Map<String?, String?>,
    onSuccess: suspend (JSONObject) -> Unit,
    onError: suspend (String) -> Unit,
) {
    try {
        val url = fetcher.settingsUrl()
        val connection = (url.openConnection() as HttpsURLConnection).apply {
            requestMethod = "GET"
            setRequestProperty("Accept", "application/json")
            // setRequestProperty replaces an existing value, so a caller header keyed "Accept"
            // overrides the JSON default.
            headers.forEach { (key, value) ->
                setRequestProperty(key, value)
            }
        }

        // Only 200 counts as success, so a 204 is reported to onError as "Bad response code: 204".
        val responseCode = connection.getResponseCode()
        if (responseCode == HttpsURLConnection.HTTP_OK) {
            val inputStream = connection.getInputStream()
            val reader = BufferedReader(InputStreamReader(inputStream))
            val response = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                response.append(line)
            }
            reader.close()
            inputStream.close()

            // A malformed body makes JSONObject throw, and the catch below reports it through
            // onError.
            val jsonObject = JSONObject(response.toString())
            onSuccess(jsonObject)
        } else {
            onError("Bad response code: $responseCode")
        }
    } catch (e: Exception) {
        onError(e.message ?: e.toString())
    }
}

/**
 * Returns one result per owned subscription in the Purchased state, optionally narrowed to
 * productIds.
 */
internal suspend fun collectSubscriptions(
    request: IapModule,
    productIds: List<String?>?,
): List<PurchaseResult?> {
    val client = request.billingClient ?: throw BillingError.notReady
    val purchases = IapHelpers.j(client, request.executor, "subs", false)

    var ownedSubscriptions = purchases
        .filterIsInstance<AndroidPurchase>()
        .filter { it.purchaseState == PurchaseState.Purchased }
    // A null or empty productIds applies no filter. A purchase also matches through its ids, so
    // requesting "a" keeps a purchase with productId "b" and ids ["a"].
    val requested = productIds ?: emptyList()
    if (requested.isNotEmpty()) {
        ownedSubscriptions = ownedSubscriptions.filter { purchase ->
            (listOf(purchase.productId) + (purchase.ids ?: emptyList())).any { requested.contains(it) }
        }
    }

    // Load details for owned subscriptions that are not cached yet; failures other than IapException are only logged.
    val missingIds = ownedSubscriptions
        .map { it.productId }
        .distinct()
        .filter { request.detailsCache.find(it, "subs") == null }
    if (missingIds.isNotEmpty()) {
        try {
            // Readiness is checked only when something must be loaded, so a fully cached set is
            // processed even with an unready client.
            if (!client.isReady()) {
                throw BillingError.notReady
            }
            request.detailsCache.load(client, missingIds, "subs", request.executor)
        } catch (error: IapException) {
            // IapException is rethrown to the caller. Other failures only leave the cache
            // incomplete, and the affected purchases then fall back to empty offers below.
            throw error
        } catch (error: Exception) {
            IapLog.error(
                "Failed to query ProductDetails for missing products: ${error.message}",
                "ZaltaLinModule"
            )
        }
    }

    return ownedSubscriptions.map { purchase ->
        val offers = request.detailsCache.find(purchase.productId, "subs")
            ?.subscriptionOffers
            ?: emptyList()
        // A product with no cached details yields an empty offer list here.
        val currentOffers = offers.map {
            SubscriptionBasePlanOffer(
                it.offerToken,
                it.basePlanId
            )
        }
        val planId = IapHelpers.k(null, currentOffers)
        // Use the plan id derived from the offers only when the purchase carries none.
        if (planId != null && purchase.currentPlanId == null) {
            // The boolean argument is always true, because only Purchased subscriptions survive
            // the filter above. Both plan fields receive the same value, and the purchase token is
            // passed twice.
            PurchaseResult(
                purchase.autoRenewing,
                planId,
                planId,
                purchase.purchaseState == PurchaseState.Purchased,
                purchase.productId,
                purchase.purchaseToken,
                purchase.purchaseToken,
                purchase.transactionDate,
                purchase.transactionId
            )
        } else {
            // This branch also runs when both plan ids are null, so the result's plan fields can
            // be null.
            PurchaseResult(
                purchase.autoRenewing,
                purchase.currentPlanId,
                purchase.currentPlanId,
                purchase.purchaseState == PurchaseState.Purchased,
                purchase.productId,
                purchase.purchaseToken,
                purchase.purchaseToken,
                purchase.transactionDate,
                purchase.transactionId
            )
        }
    }
}

/**
 * Throws BillingError.notReady unless a client exists and is ready. Otherwise it passes this
 * coroutine scope to the handler and returns whatever the executor returns.
 */
internal suspend fun CoroutineScope.startPurchaseFlow(
    request: IapModule,
    startActivity: PurchaseFlowHandler,
    currentActivity: Activity?,
): Any? {
    val client = request.billingClient ?: throw BillingError.notReady
    if (!client.isReady()) {
        throw BillingError.notReady
    }
    val handler = PurchaseCallbackHandler(startActivity, request, client, currentActivity, this)
    return request.executor.execute(client, handler)
}

/**
 * Builds a SettingsLoader from the same plugin, callback and product lists, with null as the last
 * argument, and hands it to runWithCallback.
 */
suspend fun runSafeCallback(
    plugin: BillingPlugin,
    callback: SafeResultCallback?,
    productIds: List<String?>?,
    subscriptionProductIds: ProductSettings?,
) {
    run {
        plugin.runWithCallback(
            callback,
            true,
            SettingsLoader(
                plugin,
                callback,
                productIds,
                subscriptionProductIds,
                null
            )
        )
    }
}

package com.google.android.gms.internal.measurement

import app.billing.Joiner
import app.billing3.ContextFoldFunction
import app.billing3.PurchasesResponseListener
import app.billing3.ResumeHandler
import app.billing3.SubscriptionBasePlanOffer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import plugin.PluginBinding
import plugin.bridge.PluginBridge
import zaltalin.support.StorePurchase
import zaltalin.support.AndroidPurchase

/** Helpers of the IAP module (purchase queries, plan ids, developer-billing option) and a duration conversion. */
object IapHelpers {
    /** Converts value from sourceUnit to targetUnit, saturating on overflow. */
    @JvmStatic
    fun b(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    /** The developer-billing option of purchase props: billingProgram and linkUri are required. */
    @JvmStatic
    fun d(map: Map<*, *>): iap.DeveloperBillingOption {
        val program = map["billingProgram"] as? String
            ?: throw IllegalArgumentException("developerBillingOption requires billingProgram")
        val linkUri = map["linkUri"] as? String
            ?: throw IllegalArgumentException("developerBillingOption requires linkUri")
        val launchMode = map["launchMode"] as? String
        return iap.DeveloperBillingOption(
            app.compat.AppBridge.parseBillingProgram(program),
            linkUri,
            app.compat.AppBridge.parseExternalLinkLaunchMode(launchMode ?: "unspecified")
        )
    }

    /**
     * One attempt of a purchases query of params' product type (params.separator). onSuccess gets
     * the matching purchases once; retryable codes go through retryScheduler (see PurchasesResponseListener).
     */
    @JvmStatic
    fun h(
        maxAttempts: Int, attempt: Int, retryDelayMillis: Long, client: h3.f_2, params: Joiner,
        onSuccess: Function1<Any?, Any?>, retryScheduler: Function2<Any?, Any?, Any?>, purchaseTimeCutoff: Double?,
        productType: String, offerTokens: Map<*, *>, productIds: Set<*>
    ) {
        val listener = PurchasesResponseListener(
            AtomicBoolean(false), attempt, maxAttempts, onSuccess, retryScheduler, retryDelayMillis,
            purchaseTimeCutoff, productIds, productType, offerTokens, client, params
        )
        client.queryPurchasesAsync(params.separator, listener)
    }

    /**
     * The purchases of productType held by the user, queried on the module's connection with up to
     * three attempts; onlyAcknowledged keeps the acknowledged ones only.
     */
    @JvmStatic
    suspend fun j(client: h3.f_2, executor: PluginBinding, productType: String, onlyAcknowledged: Boolean): List<StorePurchase> {
        val call = object : Function1<Any?, Any?> {
            override fun invoke(p1: Any?): Any? {
                val operation = p1 as ResumeHandler
                val onSuccess = object : Function1<Any?, Any?> {
                    override fun invoke(p1: Any?): Any? {
                        ResumeHandler.succeed(operation, p1)
                        return Unit
                    }
                }
                h(3, 1, 0L, client, Joiner(productType), onSuccess, ContextFoldFunction(0), null, productType, emptyMap<Any, Any>(), AnyProductId)
                return Unit
            }
        }
        val purchases: List<StorePurchase> = executor.execute(client, call)
        return if (onlyAcknowledged) purchases.filter { (it as AndroidPurchase).acknowledged } else purchases
    }

    /** The plan id of a subscription: the offer whose token is offerToken, else the only base plan. */
    @JvmStatic
    fun k(offerToken: String?, offers: List<SubscriptionBasePlanOffer>): String? {
        if (offerToken != null) {
            offers.firstOrNull { it.offerToken == offerToken }?.let { return it.basePlanId }
        }
        return offers.map { it.basePlanId }.distinct().singleOrNull()
    }

    /** All purchases (in-app, then subscriptions) on the connection tracked by store. */
    @JvmStatic
    suspend fun l(client: h3.f_2?, store: PluginBridge?, onlyAcknowledged: Boolean): Any? {
        if (client == null || store == null || !client.isReady()) {
            throw zaltalin.support.BillingError.notReady
        }
        val executor = PluginBinding(store)
        return j(client, executor, "inapp", onlyAcknowledged) + j(client, executor, "subs", onlyAcknowledged)
    }

    /** A product-id set that every id belongs to (a query for all purchases). */
    private object AnyProductId : AbstractSet<Any?>() {
        override val size: Int get() = 0
        override fun iterator(): Iterator<Any?> = emptyList<Any?>().iterator()
        override fun contains(element: Any?): Boolean = true
    }
}

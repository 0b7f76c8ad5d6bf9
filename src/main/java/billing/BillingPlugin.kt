/*
 * Dispatches each Dart IAP call by method name. Each call's reply is wrapped in a
 * SafeResultCallback over the channel. Most work is launched on scope, which posts to the main
 * looper under a SupervisorJob, so one failing call does not cancel the others. moduleCall hands
 * the IAP module to a block and turns its return value into the reply and its exceptions into
 * errors through fail. load does the same under a mutex and can connect first. onAttachedToEngine
 * must run before any call arrives, because it creates the module and installs this as handler.
 */
package billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.billing3.AndroidPurchaseArgs
import app.multiplexed.MultiCaseSuspendLambda
import app.purchase.collectSubscriptions
import app.purchase.runSafeCallback
import app.purchase.startPurchaseFlow
import channel.CallHandler
import channel.Messenger
import com.google.android.gms.internal.measurement.IapHelpers
import core.CallData
import iap.ProductType
import java.net.URL
import java.util.concurrent.Executor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import replies.Reply
import webview.WebViewHelpers
import zaltalin.GoogleOptions
import zaltalin.GoogleValidationRequest
import zaltalin.PurchaseErrorPayload
import zaltalin.support.BillingError
import zaltalin.support.BillingProgram
import zaltalin.support.IapModule
import zaltalin.support.DeveloperBillingType
import zaltalin.support.PurchaseFlowHandler
import zaltalin.support.ProductSettings
import zaltalin.support.RequestPurchaseProps
import zaltalin.support.ServiceError
import zaltalin.support.AndroidPurchase
import zaltalin.support.InformationDialogParams

/**
 * The IAP Flutter plugin: answers the Dart method calls on channel [CHANNEL] through the IAP module
 * and sends the module's purchase events to Dart on the same channel.
 */
class BillingPlugin : CallHandler {
    /**
     * Null until onAttachedToEngine. moduleCall and load (with connect) answer "not-prepared"
     * while it is null.
     */
    @JvmField
    var iapModule: IapModule? = null

    @JvmField
    var activity: Activity? = null

    /** Runs on the main looper (replies and events go to the engine from there). */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher())

    /**
     * Null until attached. Each call's SafeResultCallback receives whatever it holds at that
     * moment.
     */
    @JvmField
    var channel: cb.EmitterChannel? = null

    /** The same channel, as the event sender. */
    @JvmField
    var eventEmitter: events.Emitter? = null

    /**
     * Serialises load calls, so one call's connect and block never overlap another's.
     */
    private val mutex = Mutex()

    val k: IapModule? get() = iapModule
    val e_2: Activity? get() = activity

    /** Creates the module and the channel and registers the event listeners. */
    fun onAttachedToEngine(context: Context, messenger: Messenger) {
        // Each listener receives this plugin.
        val plugin = this
        val module = IapModule(context)
        // All five listeners are registered before the module is stored in iapModule.
        module.addPurchaseUpdatedListener(PurchaseUpdatedListener(plugin))
        module.addSubscriptionBillingIssueListener(SubscriptionBillingIssueListener(plugin))
        module.addPurchaseErrorListener(PurchaseErrorListener(plugin))
        module.addUserChoiceBillingListener(UserChoiceBillingListener(plugin))
        module.addDeveloperProvidedBillingListener(DeveloperProvidedBillingListener(plugin))
        iapModule = module
        val methodChannel = cb.EmitterChannel(messenger, CHANNEL)
        channel = methodChannel
        // One EmitterChannel serves both as the method channel and as the event sender, so events
        // reach Dart on CHANNEL.
        eventEmitter = methodChannel
        // The handler is set last, so incoming calls find iapModule and channel already set.
        methodChannel.setHandler(this)
    }

    fun onAttachedToActivity(activity: Activity?) {
        this.activity = activity
        // The module step is skipped when no module exists yet, but the activity is stored either
        // way.
        iapModule?.t(activity)
    }

    /** Runs block under the plugin lock; with connect, the module is connected first. Failures go to callback. */
    suspend fun load(callback: SafeResultCallback?, connect: Boolean, block: Function1<Any?, Any?>?): Any? = mutex.withLock {
        try {
            val module = iapModule
            // Without connect there is no null check, so block runs even when the module is
            // missing.
            if (connect) {
                if (module == null) {
                    callback?.d("not-prepared", "Billing client not ready", "IAP module not initialized.")
                    return@withLock null
                }
                // A failed connection sends an error and skips block. load then returns null.
                if (!module.initConnection()) {
                    callback?.d("not-prepared", "Billing client not ready", "Billing setup failed")
                    return@withLock null
                }
            }
            // block receives an adapter over this coroutine's continuation. It may return a value
            // at once or return COROUTINE_SUSPENDED and resume the adapter later. Either way, that
            // value becomes load's result.
            if (block == null) null else suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                block.invoke(continuations.ContinuationAdapter.of(cont))
            }
        } catch (e: Exception) {
            // Any exception from connecting or from block goes to fail, and load returns null.
            fail(callback, e)
            null
        }
    }

    suspend fun runWithCallback(callback: SafeResultCallback?, connect: Boolean, loader: SettingsLoader) {
        // SettingsLoader is itself the block: it takes the completion and replies with the product
        // JSON.
        load(callback, connect, loader)
    }

    override fun onMethodCall(call: CallData, reply: Reply) {
        val plugin = this
        // Each call gets its own callback wrapping this reply.
        val callback = SafeResultCallback(bb.ReplyAdapter(reply), channel)
        // Non-map arguments become an empty map, so every lookup gives null and the defaults below
        // apply.
        val args = call.arguments as? Map<*, *> ?: emptyMap<Any?, Any?>()
        when (call.method) {
            "initConnection" -> uc.Builders.launch(scope, null, app.billing.zaltalin.BillingTask(this, callback, null, 10), 3)
            "endConnection" -> {
                // Replies true immediately, even when no module exists.
                iapModule?.endConnection()
                callback.success(true)
            }
            "getStorefront" -> uc.Builders.launch(scope, null, app.billing.zaltalin.BillingTask(this, callback, null, 9), 3)
            "fetchProducts" -> scope.launch {
                // Non-String SKUs are dropped: ["a", 1, null] gives ["a"]. A missing type means
                // "in-app".
                runSafeCallback(plugin, callback, stringList(args["skus"]), ProductSettings(args["type"] as? String ?: "in-app"))
            }
            "getAvailablePurchases" -> moduleCall(callback) { module ->
                val purchases = IapHelpers.l(module.billingClient, module.operations, false) as List<*>
                // The reply is a JSON array text with one object per purchase.
                JSONArray(purchases.map { JSONObject((it as AndroidPurchase).a()) }).toString()
            }
            "getActiveSubscriptions" -> moduleCall(callback) { module ->
                val active = collectSubscriptions(module, args["subscriptionIds"] as? List<String?>)
                // A null entry fails at !! with NullPointerException, which moduleCall reports as
                // a service error.
                JSONArray(active.map { JSONObject(it!!.toMap()) }).toString()
            }
            "requestPurchase" -> moduleCall(callback) { module ->
                val props = WebViewHelpers.parseRequestProps(LinkedHashMap(args))
                // The reply is null as soon as startPurchaseFlow returns. The block does not wait
                // for the purchase outcome.
                scope.startPurchaseFlow(module, PurchaseFlowHandler(toArgs(props)), activity)
                null
            }
            "acknowledgePurchaseAndroid" -> scope.launch {
                // The first argument selects BillingQueryCoroutine's operation. These three
                // methods differ only in it and in the argument they pass.
                BillingQueryCoroutine(0, plugin, callback, args["purchaseToken"] as? String).run()
            }
            "consumePurchaseAndroid" -> scope.launch {
                BillingQueryCoroutine(1, plugin, callback, args["purchaseToken"] as? String).run()
            }
            "isBillingProgramAvailableAndroid" -> scope.launch {
                BillingQueryCoroutine(2, plugin, callback, args["billingProgram"] as? String).run()
            }
            "launchExternalLinkAndroid" -> scope.launch {
                // Each of the five arguments is passed as a nullable String.
                ExternalLinkLaunchCoroutine(plugin, callback, args["linkUri"] as? String, args["billingProgram"] as? String,
                    args["externalTransactionToken"] as? String, args["launchMode"] as? String, args["linkType"] as? String).run()
            }
            "createBillingProgramReportingDetailsAndroid" -> moduleCall(callback) { module ->
                val type = (args["developerBillingType"] as? String)?.let { app.compat.AppBridge.parseDeveloperBillingType(it) }
                // A missing billingProgram is parsed as "unspecified". developerBillingType is
                // parsed only when it is a String.
                val details = module.createBillingProgramReportingDetails(
                    BillingProgram.parse(args["billingProgram"] as? String ?: "unspecified"), type as DeveloperBillingType?)
                // If details is not a Map, the cast throws ClassCastException, which fail reports
                // as a service error.
                JSONObject(details as Map<*, *>).toString()
            }
            "showBillingProgramInformationDialogAndroid" -> moduleCall(callback) { module ->
                val current = activity ?: throw IllegalStateException("Activity not available")
                module.showBillingProgramInformationDialog(current, InformationDialogParams(BillingProgram.parse(args["billingProgram"] as? String ?: "unspecified")))
                // Replies true after the dialog call returns.
                true
            }
            "verifyPurchase" -> moduleCall(callback) { _ ->
                val options = GoogleOptions(args["packageName"] as? String ?: "", args["purchaseToken"] as? String ?: "",
                    args["accessToken"] as? String ?: "", args["productId"] as? String, args["isSub"] as? Boolean)
                // The validation runs on Dispatchers.IO, with PlayApiConnector handed to the
                // request.
                val response = withContext(Dispatchers.IO) {
                    uc.Builders.invokeBlock(MultiCaseSuspendLambda(GoogleValidationRequest(options), PlayApiConnector, null, 3),
                        coroutines.TaskScope(coroutineContext))
                }
                // Gson turns the response into the reply's JSON text.
                com.google.gson.Gson().toJson(response)
            }
            else -> callback.c()
        }
    }

    /** Runs work with the module on the plugin scope; its value is the reply, failures become errors. */
    private fun moduleCall(callback: SafeResultCallback, work: suspend (IapModule) -> Any?) {
        // The module is read once at launch, so later changes do not affect a running call.
        scope.launch {
            val module = iapModule
            if (module == null) {
                callback.d("not-prepared", "Billing client not ready", "IAP module not initialized.")
                return@launch
            }
            try {
                // Whatever work returns, null included, becomes the success reply.
                callback.b(work(module))
            } catch (e: Exception) {
                fail(callback, e)
            }
        }
    }

    /** A module error replies with its own code and details; any other failure is a service error. */
    private fun fail(callback: SafeResultCallback?, e: Exception) {
        // A PurchaseErrorPayload keeps its own code and message, with errorJson as details. Any
        // other exception replies ServiceError.CODE, "Billing error" and its message.
        if (e is PurchaseErrorPayload) {
            callback?.d(e.a(), e.message, errorJson(this, e))
        } else {
            callback?.d(ServiceError.CODE, "Billing error", e.message)
        }
    }

    /**
     * A missing or non-list value gives an empty list.
     */
    private fun stringList(value: Any?): List<String?> = (value as? List<*>)?.filterIsInstance<String>() ?: emptyList()

    private fun toArgs(props: RequestPurchaseProps): AndroidPurchaseArgs {
        // Purchase props take precedence. If both are null, subscription!! throws and fail reports
        // it.
        val purchase = props.purchase
        if (purchase != null) {
            // Android props take precedence and google is the fallback. If neither is set, an
            // IllegalArgumentException goes to fail.
            val android = purchase.platforms.android ?: purchase.platforms.google
                ?: throw IllegalArgumentException("requestPurchase requires android props with skus")
            // A one-time purchase uses ProductType.InApp and passes no purchase token, replacement
            // mode or offers.
            return AndroidPurchaseArgs(android.skus, android.isOfferPersonalized, android.obfuscatedAccountId,
                android.obfuscatedProfileId, android.offerToken, null, null, null, null, null,
                android.developerBillingOption, ProductType.InApp, props.useAlternativeBilling)
        }
        val platforms = props.subscription!!.platforms
        val android = platforms.android ?: platforms.google
            ?: throw IllegalArgumentException("requestSubscription requires android props with skus")
        val offers = android.subscriptionOffers
        // Takes the token from the first offer only. For example, [{"offerToken":"t1"}, …] gives
        // "t1". A non-map entry or an empty list gives null.
        val offerToken = (offers?.firstOrNull() as? Map<*, *>)?.get("offerToken") as? String
        // A subscription also passes the old purchaseToken, replacementMode and the full offer
        // list, with ProductType.Subs.
        return AndroidPurchaseArgs(android.skus, android.isOfferPersonalized, android.obfuscatedAccountId,
            android.obfuscatedProfileId, offerToken, android.purchaseToken, null, android.replacementMode, offers, null,
            android.developerBillingOption, ProductType.Subs, props.useAlternativeBilling)
    }

    /** Opens the Play Developer API; the system property zaltalin.androidpublisher.url points it elsewhere (a test server). */
    private object PlayApiConnector : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? {
            // The argument must be a String URL; anything else throws ClassCastException.
            var url = p1 as String
            val base = System.getProperty("zaltalin.androidpublisher.url")
            if (base != null) {
                // Trimming the base's trailing slash prevents a double slash where the prefix is
                // replaced.
                url = url.replace("https://androidpublisher.googleapis.com", base.trimEnd('/'))
            }
            // openConnection only creates the connection object; the caller connects.
            return URL(url).openConnection()
        }
    }

    companion object {
        /**
         * Method calls and purchase events share this channel name.
         */
        const val CHANNEL = "zaltalin"

        @JvmStatic
        fun errorJson(plugin: BillingPlugin, payload: PurchaseErrorPayload): Map<String, Any?> {
            // Works on a copy of the payload's map. For a BillingError, responseCode and
            // debugMessage overwrite any entries with the same keys.
            val map = LinkedHashMap<String, Any?>(payload.toMap())
            if (payload is BillingError) {
                map["responseCode"] = payload.responseCode
                map["debugMessage"] = payload.debugMessage
            }
            return map
        }
    }
}

/*
 * Owns the Play Billing connection and passes Play's purchase events to registered listeners.
 * initConnection builds a client and a ConnectionAttempt under lock, starts the connection and
 * waits; callers who arrive meanwhile share the same CompletableDeferred. completeConnection later
 * installs that client or drops it, and generation goes up each time the installed client changes.
 * Billing operations run as BillingTask blocks on the installed client. startedPurchase records a
 * purchase screen, so onPurchasesUpdated, failOperations and onBillingChoice can tell whether an
 * outcome is still awaited. The listener lists are copy-on-write, so a one-shot listener from
 * awaitEvent can remove itself while an event is being delivered.
 */
package zaltalin.support

import android.app.Activity
import android.content.Context
import app.billing.BillingResult
import app.billing.Purchase
import app.billing.PurchasesUpdateListener
import app.billing.zaltalin.BillingTask
import app.bridge.PlatformBridge
import com.android.billingclient.api.BillingClientStateListener
import dev.hyo.zaltalin.listener.ZaltaLinDeveloperProvidedBillingListener
import dev.hyo.zaltalin.listener.ZaltaLinPurchaseErrorListener
import dev.hyo.zaltalin.listener.ZaltaLinPurchaseUpdateListener
import dev.hyo.zaltalin.listener.ZaltaLinSubscriptionBillingIssueListener
import dev.hyo.zaltalin.listener.ZaltaLinUserChoiceBillingListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import plugin.PluginBinding
import plugin.bridge.PluginBridge
import store.StoreClient

private const val TAG = "ZaltaLinModule"

/**
 * The IAP module: one connection to Play Billing at a time, the operations tied to it, the product
 * cache and the listeners of purchase events.
 */
class IapModule(@JvmField val context: Context?) : iap.ConnectionState() {
    /**
     * Guards attempt, connecting, client, generation, purchaseClient and purchaseType; the same
     * object is also handed to the operations bridge.
     */
    @JvmField
    val lock: Any = Any()

    /** The connection attempt whose outcome counts; null when none is under way or live. */
    @JvmField
    var attempt: ConnectionAttempt? = null

    /** Operations waiting for Play, tied to (client, generation). */
    @JvmField
    val operations: PluginBridge = PluginBridge(lock, androidx.lifecycle.ConnectionSource(this))

    /** Runs an operation block on the current connection (e_2.i / executor.execute). */
    @JvmField
    val e_2: PluginBinding = PluginBinding(operations)

    /**
     * Built with this module so that its loader can call initConnection.
     */
    @JvmField
    val F: Loaders = Loaders(this)

    /**
     * One cache per module; fetchProducts passes e_2 to each load from it.
     */
    @JvmField
    val detailsCache: ProductDetailsCache = ProductDetailsCache()

    /**
     * Set by t; it stays null until then.
     */
    @JvmField
    var currentActivity: Activity? = null

    /**
     * The deferred that every concurrent initConnection waits on; the caller that creates an
     * attempt sets it, and completeConnection clears it.
     */
    private var connecting: CompletableDeferred<Boolean>? = null
    /**
     * The client a purchase screen was started on, or null when no outcome is awaited.
     * startedPurchase sets it, and the first outcome, failure or billing choice clears it.
     */
    private var purchaseClient: StoreClient? = null
    /**
     * The product type of that purchase, passed along with its outcome; it is not cleared together
     * with purchaseClient.
     */
    private var purchaseType: String? = null
    /**
     * These lists can be iterated while listeners add or remove themselves, as awaitEvent's
     * one-shot listeners do; duplicate entries are kept.
     */
    private val updateListeners = CopyOnWriteArrayList<ZaltaLinPurchaseUpdateListener>()
    private val issueListeners = CopyOnWriteArrayList<ZaltaLinSubscriptionBillingIssueListener>()
    private val errorListeners = CopyOnWriteArrayList<ZaltaLinPurchaseErrorListener>()
    private val userChoiceListeners = CopyOnWriteArrayList<ZaltaLinUserChoiceBillingListener>()
    private val developerListeners = CopyOnWriteArrayList<ZaltaLinDeveloperProvidedBillingListener>()

    /**
     * b and billingClient both cast the inherited client and are null when no connection is
     * installed.
     */
    val b: h3.f_2? get() = client as h3.f_2?
    val billingClient: h3.f_2? get() = client as h3.f_2?
    val executor: PluginBinding get() = e_2

    /** The activity purchase flows and dialogs start from. */
    fun t(activity: Activity?) {
        currentActivity = activity
    }

    fun updateClient(client: StoreClient?) {
        // Each call shown here runs under lock, together with a generation bump.
        this.client = client
    }

    /** Holder of the connection loader l: invoke(continuation) runs initConnection. */
    class Loaders(module: IapModule) {
        /**
         * invoke starts initConnection with p1 as its continuation. It returns either the boolean
         * result or the suspended marker, so a caller can drive the connection without a coroutine
         * builder.
         */
        @JvmField
        val l: Function1<Any?, Any?> = object : Function1<Any?, Any?> {
            override fun invoke(p1: Any?): Any? {
                val body: suspend () -> Any? = { module.initConnection() }
                return body.startCoroutineUninterceptedOrReturn(p1 as coroutines.Resumable)
            }
        }
    }

    /** Connects to Play unless already connected; true when the setup succeeded. */
    suspend fun initConnection(): Boolean {
        val waiter: CompletableDeferred<Boolean>
        var start: Pair<h3.f_2, ConnectionAttempt>? = null
        // Checking readiness, joining a pending attempt and registering a new one happen in one
        // locked step, so two callers cannot start two connections at once.
        synchronized(lock) {
            val current = b
            // A ready client returns true at once without touching connecting; a client that
            // exists but is not ready leads to a fresh attempt.
            if (current != null && current.isReady()) {
                return true
            }
            val pending = connecting
            // A caller that arrives while an attempt is pending joins its deferred and gets the
            // same true or false.
            if (pending != null) {
                waiter = pending
            } else {
                waiter = CompletableDeferred()
                connecting = waiter
                // A fresh attempt identity makes the completion of any earlier attempt stale in
                // completeConnection.
                val newAttempt = ConnectionAttempt()
                attempt = newAttempt
                // The new client is not installed yet, so b keeps its old value until
                // completeConnection succeeds.
                val newClient = h3.f_2(context, updatesListener)
                // User choice billing passes products and developer billing passes null, which is
                // how onBillingChoice tells the two apart.
                newClient.userChoiceListener = java.util.function.BiConsumer { token, products -> onBillingChoice(token, products) }
                newClient.developerBillingListener = java.util.function.Consumer { token -> onBillingChoice(token, null) }
                start = Pair(newClient, newAttempt)
            }
        }
        // Only the caller that created the attempt starts the connection, and it does so after
        // leaving lock.
        start?.let { (newClient, newAttempt) ->
            IapLog.log(LogLevel.Info, "Starting billing connection", null, TAG)
            // The listener gets this module, the attempt and its client, which are the same three
            // values completeConnection checks.
            newClient.startConnection(StateListener(PluginBridge(this, newAttempt, newClient, 30)))
        }
        // Suspends every caller of this attempt until completeConnection completes the deferred
        // with its ok value.
        return waiter.await()
    }

    /** Ends the connection; operations still waiting fail as disconnected. */
    fun endConnection() {
        val old: h3.f_2?
        val pending: List<*>
        // Clearing attempt makes the completeConnection of a still-pending attempt return without
        // installing its client.
        synchronized(lock) {
            old = b
            attempt = null
            // generation moves only when a client was installed, so ending twice bumps it once.
            if (client != null) {
                generation += 1L
                updateClient(null)
            }
            // The matching operations are taken out under lock, then run after it is released, and
            // so is the old client's endConnection, so none of them runs while lock is held.
            pending = operations.drainMatching(null, callbacks.IndexedAction(12))
        }
        pending.forEach { (it as Function0<Any?>).invoke() }
        old?.endConnection()
    }

    /** Fails what waits on client beyond the tracked operations: a purchase flow in progress. */
    fun failOperations(client: StoreClient?, error: IapException) {
        val inFlight: Boolean
        synchronized(lock) {
            // This is an identity match: only a purchase started on this exact client is failed,
            // and one on a newer client keeps waiting.
            inFlight = purchaseClient != null && purchaseClient === client
            if (inFlight) {
                // Clearing purchaseClient under lock means a later error update for the same flow
                // is dropped as stale, so the error is reported once.
                purchaseClient = null
            }
        }
        if (inFlight) {
            // Listeners get ServiceError.CODE together with the exception's message.
            emitError(iap.PurchaseError(ServiceError.CODE, error.message, null))
        }
    }

    /** A purchase screen was started on client (null: the start failed). */
    fun startedPurchase(client: StoreClient?, type: String?) {
        // startedPurchase(null, null) clears a recorded flow after a launch fails.
        synchronized(lock) {
            purchaseClient = client
            purchaseType = type
        }
    }

    /**
     * One listener per module, handed to every client that initConnection builds.
     */
    private val updatesListener = PurchasesUpdateListener { result, list -> onPurchasesUpdated(result, list) }

    private fun onPurchasesUpdated(result: BillingResult, list: List<*>?) {
        val type: String?
        val awaited: Boolean
        // Reading and clearing the pending flow in one step means only one outcome per flow is
        // treated as awaited.
        synchronized(lock) {
            type = purchaseType
            awaited = purchaseClient != null
            purchaseClient = null
        }
        // Example: if a flow was started and the response is non-zero with an empty list, one
        // BillingError goes out with the flow's type and true as its last argument; the same
        // response with no flow recorded sends nothing.
        if (result.responseCode != 0) {
            // A flow already failed (its connection dropped) or never started: a stale outcome.
            if (!awaited) return
            emitError(BillingError(result.responseCode, result.debugMessage, null, type, list.isNullOrEmpty()))
            return
        }
        // Success is delivered even when no flow is recorded. Each purchase goes to every update
        // listener in list order, and a null list delivers nothing.
        for (item in list ?: emptyList<Any?>()) {
            val purchase = animation.AnimationHost.toProductDetails(item as Purchase, type, null)
            updateListeners.forEach { it.onPurchaseUpdated(purchase) }
        }
    }

    /** The user picked another billing in the flow: user choice billing (with products) or developer billing. */
    private fun onBillingChoice(token: String, products: List<String>?) {
        // Choosing another billing ends the flow, so any later error update for it is dropped.
        synchronized(lock) {
            purchaseClient = null
        }
        if (products == null) {
            developerListeners.forEach { it.onDeveloperProvidedBilling(iap.DeveloperBillingDetails(token)) }
        } else {
            userChoiceListeners.forEach { it.onUserChoiceBilling(iap.UserChoiceBillingDetails(token, null, products)) }
        }
    }

    private fun emitError(error: iap.PurchaseError) {
        // Logged at Info, not Error, before each error listener is called.
        IapLog.log(LogLevel.Info, "Purchase error: " + error.code + " " + error.message, null, TAG)
        errorListeners.forEach { it.onPurchaseError(error) }
    }

    /**
     * Each add appends, so a listener added twice receives its events twice.
     */
    fun addPurchaseUpdatedListener(listener: ZaltaLinPurchaseUpdateListener) = updateListeners.add(listener)
    fun addSubscriptionBillingIssueListener(listener: ZaltaLinSubscriptionBillingIssueListener) = issueListeners.add(listener)
    fun addPurchaseErrorListener(listener: ZaltaLinPurchaseErrorListener) = errorListeners.add(listener)
    fun addUserChoiceBillingListener(listener: ZaltaLinUserChoiceBillingListener) = userChoiceListeners.add(listener)
    fun addDeveloperProvidedBillingListener(listener: ZaltaLinDeveloperProvidedBillingListener) = developerListeners.add(listener)

    /** Removes listener from whichever list holds it. */
    fun removeListener(listener: Any?) {
        // List.remove drops only the first occurrence in each list; every list is tried, whatever
        // the listener's type.
        updateListeners.remove(listener)
        issueListeners.remove(listener)
        errorListeners.remove(listener)
        userChoiceListeners.remove(listener)
        developerListeners.remove(listener)
    }

    /**
     * Waits for the next event of one kind through a one-shot listener: 0 purchase updated, 1 purchase
     * error, 2 subscription billing issue, 3 user choice billing, else developer-provided billing. The
     * listener unregisters itself when its event comes or the wait is cancelled.
     */
    suspend fun awaitEvent(kind: Int): Any? = suspendCoroutineUninterceptedOrReturn { cont ->
        val waiter = continuations.CancellableWaiter(1, cont.intercepted())
        // The waiter is made cancellable before any listener exists.
        waiter.initCancellability()
        // resumer and self are filled in after the listener is built, because the listener is
        // constructed from them.
        val resumer = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        val self = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        val unregister = iap.ListenerAction(this)
        // Example: kind 1 builds a PurchaseErrorListener, and kind 7 falls to the
        // developer-billing listener.
        val listener: Any = when (kind) {
            0 -> app.billing3.PurchaseUpdateListener(unregister, resumer)
            1 -> app.billing3.PurchaseErrorListener(unregister, resumer)
            2 -> app.billing3.SubscriptionBillingIssueListener(unregister, resumer)
            3 -> app.billing3.UserChoiceBillingListener(unregister, self, resumer)
            else -> app.billing3.DeveloperBillingListener(unregister, self, resumer)
        }
        // self and resumer are both set before registration, so an event that arrives right after
        // registration finds them in place.
        self.element = listener
        resumer.element = app.billing3.ResumeOnce(waiter) { removeListener(listener) }
        // Registration happens last, and the first interface the listener matches picks its list.
        when (listener) {
            is ZaltaLinPurchaseUpdateListener -> addPurchaseUpdatedListener(listener)
            is ZaltaLinPurchaseErrorListener -> addPurchaseErrorListener(listener)
            is ZaltaLinSubscriptionBillingIssueListener -> addSubscriptionBillingIssueListener(listener)
            is ZaltaLinUserChoiceBillingListener -> addUserChoiceBillingListener(listener)
            is ZaltaLinDeveloperProvidedBillingListener -> addDeveloperProvidedBillingListener(listener)
        }
        // Returns the suspended marker unless the waiter already holds a result.
        waiter.result()
    }

    /**
     * Runs task as a block in a scope made from the caller's coroutine context.
     */
    private suspend fun runTask(task: BillingTask): Any? =
        uc.Builders.invokeBlock(task, coroutines.TaskScope(coroutineContext))

    /**
     * The purchase carries only token: the product id is empty, the product list is empty, the
     * state is Unknown and the other fields are false or null.
     */
    private fun tokenPurchase(token: String?): AndroidPurchase =
        AndroidPurchase("", emptyList(), token, PurchaseState.Unknown, false, false, null, null, null, null, null)

    suspend fun acknowledgePurchase(token: String?) {
        // Acknowledge and consume share task kind 3 and differ only in the boolean, which is false
        // here.
        runTask(BillingTask(this, tokenPurchase(token), false, null, 3))
    }

    suspend fun consumePurchase(token: String?) {
        // true here marks consumption.
        runTask(BillingTask(this, tokenPurchase(token), true, null, 3))
    }

    /**
     * The cast throws ClassCastException if the task yields anything other than an availability.
     */
    suspend fun isBillingProgramAvailable(program: BillingProgram): BillingProgramAvailability =
        runTask(BillingTask(this, program, null, 4)) as BillingProgramAvailability

    suspend fun createBillingProgramReportingDetails(program: BillingProgram, type: DeveloperBillingType?): Any? =
        runTask(BillingTask(this, program, type, null, 2))

    suspend fun launchExternalLink(activity: Activity, params: ExternalLinkParams): Any? =
        runTask(BillingTask(this, params, activity, null, 5))

    suspend fun showBillingProgramInformationDialog(activity: Activity, params: InformationDialogParams): Any? =
        runTask(BillingTask(this, params, activity, null, 6))

    /** Product details for ids of type "inapp", "subs" or "all", in the order asked. */
    suspend fun fetchProducts(ids: List<String?>, type: String): List<app.billing.PurchaseRecord> {
        // Readiness is checked before the arguments, so an empty list on a disconnected module
        // gets notReady rather than DeveloperError.
        val client = billingClient ?: throw BillingError.notReady
        if (!client.isReady()) throw BillingError.notReady
        if (ids.isEmpty()) throw DeveloperError("Product list must be set to a non empty list.")
        // Any other type string, such as inapp or subs, goes unchanged to a single load.
        if (type != "all") return detailsCache.load(client, ids, type, e_2)
        // Both types, in the order asked (product ids are unique across types).
        val found = (detailsCache.load(client, ids, "inapp", e_2) + detailsCache.load(client, ids, "subs", e_2)).associateBy { it.productId }
        // associateBy keeps the last entry per id, so a subs entry would override an inapp one
        // with the same id. Example: for ids [a, b, c], where inapp finds c and subs finds a, the
        // result is [a, c]. Ids with no details, null ids included, are dropped, and an id asked
        // for twice appears twice.
        return ids.mapNotNull { found[it] }
    }

    companion object {
        /** Play's constant for a billing program. */
        @JvmStatic
        fun h(program: BillingProgram): Int = when (program) {
            // Example: ExternalOffer gives 3. The when covers every BillingProgram member, so
            // adding a member fails to compile until it is mapped here.
            BillingProgram.Unspecified -> 0
            BillingProgram.ExternalContentLink -> 1
            BillingProgram.ExternalOffer -> 3
            BillingProgram.ExternalPayments -> 4
            BillingProgram.UserChoiceBilling -> 5
            BillingProgram.BillingChoice -> 6
        }

        /**
         * Ends attempt: on success client becomes the module's connection (a new generation);
         * on failure the attempt's client is dropped. A stale attempt changes nothing.
         */
        @JvmStatic
        fun completeConnection(module: IapModule, attempt: ConnectionAttempt?, client: StoreClient?, ok: Boolean) {
            val waiter: CompletableDeferred<Boolean>?
            synchronized(module.lock) {
                // This is an identity check: a completion for an attempt that initConnection
                // replaced or endConnection cleared returns here with no effect.
                if (module.attempt !== attempt) {
                    return
                }
                // On success attempt stays set and marks the live connection.
                if (ok) {
                    module.generation += 1L
                    module.updateClient(client)
                } else {
                    // On failure the module's client is dropped only if it is this attempt's
                    // client, such as when a connection this attempt installed later fails; any
                    // other installed client stays.
                    if (module.client != null && module.client === client) {
                        module.generation += 1L
                        module.updateClient(null)
                    }
                    module.attempt = null
                }
                // connecting is taken and cleared under lock, so a second completion for the same
                // attempt finds null and completes nothing.
                waiter = module.connecting
                module.connecting = null
            }
            // The deferred is completed outside lock, so the callers it wakes do not run inside
            // the lock.
            waiter?.complete(ok)
        }
    }
}

/** Hands Play's connection callbacks to the connection listener (PluginBridge). */
private class StateListener(private val bridge: PluginBridge) : BillingClientStateListener {
    /**
     * Setup results and disconnects both go to the one bridge built in initConnection.
     */
    override fun onBillingSetupFinished(result: BillingResult) = bridge.onBillingSetupFinished(result)

    override fun onBillingServiceDisconnected() = bridge.onBillingDisconnected()
}

/** The product-details cache and its loads. */
class ProductDetailsCache {
    @JvmField
    val store: PlatformBridge = PlatformBridge(28)

    /**
     * A null id returns null without touching the store.
     */
    fun find(productId: String?, productType: String): app.billing.PurchaseRecord? =
        if (productId == null) null else store.findProduct(productId, productType)

    /**
     * Null ids are removed and the rest copied into a fresh ArrayList before the query. The result
     * is cast unchecked, so a wrong element type would only show up when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(client: h3.f_2, ids: List<String?>, productType: String, executor: PluginBinding): List<app.billing.PurchaseRecord> =
        store.queryProductDetails(client, ArrayList(ids.filterNotNull()), productType, executor) as List<app.billing.PurchaseRecord>
}

/*
 * Adapter whose role is fixed by the constructor that builds it: the chosen constructor sets
 * variant and, for most roles, fills delegate, and each interface method then casts delegate to
 * the one type that role expects. Constructors taking an engine messenger register Flutter
 * method-channel handlers that route calls back to this instance, while others wrap a connection
 * pool, a key-event channel, a text view helper or a content info builder. Other roles handle
 * platform-view calls, fragment or billing activity results, crash breadcrumbs, banner ad loads,
 * localized strings and a product details cache. Calling a method on an instance built for a
 * different role fails at the cast.
 */
package app.bridge

import activityresult.ActivityResultData
import activityresult.ActivityResultListener
import adload.AdLoadListener
import ads.BannerAdHolder
import ads.LoadError
import ads.ViewFactory
import android.app.Activity
import android.content.ClipData
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.widget.TextView
import h3.f_2 as BillingConnection
import app.billing.PurchaseRecord as ProductInfo
import app.ads.banner.BannerAd
import billingcore.SharedHolder
import channel.CallChannel
import channel.Messenger
import channels.BinaryCallCodec
import channels.BinaryCodec
import channels.ChannelCallHandler
import channels.JsonCallCodec
import channels.JsonValueCodec
import channels.MessageChannel
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.consent_sdk.BannerAdEventForwarder
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.gms.internal.play_billing.s_2
import contentcompat.ContentInfoBuilderCompat
import contentinfo.CompatContentInfo
import contentinfo.ContentInfoHelpers
import contentinfo.ExtrasSetter
import contentwrap.ContentInfoWrapper
import core.CallData
import crashevents.ContentInfoSetter
import crashlytics.BreadcrumbHandler
import crashlytics.BreadcrumbTask
import crashsources.ValueProvider
import engine.EngineMessenger
import files.EventListener
import fragments.FragmentRegistry
import inject.InstanceProvider
import inject.ValueSupplier
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.g_2
import io.flutter.plugin.platform.o_2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import localization.Localizer
import measurement.ErrorLogger
import measurement.EventLogger
import measurement.MeasurementService
import measurement.NetworkCallback
import methodcalls.TouchEvent
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import org.json.JSONException
import org.json.JSONObject
import plugin.PluginBinding
import app.billing3.CacheKey as ProductKey
import app.billing3.ProductQueryResult
import app.billing3.ProductQueryRequest as ProductQueryTask
import replies.Reply
import settings.ConfigWrapper
import settings.SourceConfig
import support.SharedAdapter
import text.TextViewHelper

/** Multi-purpose adapter: [variant] selects the role an instance plays and [delegate] holds the wrapped object. */
class PlatformBridge : ChannelCallHandler, ActivityResultListener, NetworkCallback, ErrorLogger, ValueProvider,
    ContentInfoSetter, ValueSupplier, AdLoadListener, ExtrasSetter, EventListener {
    /**
     * Fixed at construction. Only onActivityResultReceived branches on it; every other method
     * depends on the runtime type of delegate instead.
     */
    @JvmField
    val variant: Int

    /**
     * Mutable: registerHandler replaces it, so an instance's behaviour can change after
     * construction.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Variant 15 keeps the product list taken from the parameter adapter; fetchProductDetails
     * builds an instance this way for its query task.
     */
    constructor(params: SharedAdapter) {
        variant = 15
        delegate = params.productList as s_2?
    }

    /**
     * General form: the caller pairs a variant with an already built delegate.
     */
    constructor(delegate: Any?, variant: Int) {
        this.variant = variant
        this.delegate = delegate
    }

    /**
     * Only variants 20 and 28 get a delegate here; any other value leaves delegate null until
     * something assigns it. The variant 28 map is the cache that findProduct reads and
     * cacheProductDetails fills.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            20 -> delegate = SharedAdapter(21)
            28 -> delegate = ConcurrentHashMap<ProductKey, ProductInfo>()
        }
    }

    /**
     * Variant 4 binds the scribe channel with the JSON codec, 5 binds spellcheck and any other
     * value binds mousecursor, both with the binary codec. The handler wraps this instance, so
     * incoming calls on that channel come back here, and delegate stays null.
     */
    constructor(messenger: EngineMessenger, variant: Int) {
        this.variant = variant
        when (variant) {
            4 -> {
                val handler = SharedAdapter(this, 5)
                CallChannel(messenger, "flutter/scribe", JsonCallCodec.instance).setHandler(handler)
            }
            5 -> {
                val handler = SharedAdapter(this, 6)
                CallChannel(messenger, "flutter/spellcheck", BinaryCallCodec.instance).setHandler(handler)
            }
            else -> {
                val handler = SharedAdapter(this, 3)
                CallChannel(messenger, "flutter/mousecursor", BinaryCallCodec.instance).setHandler(handler)
            }
        }
    }

    /**
     * The keep-alive value is read in minutes: (5, 5) allows five idle connections, each kept for
     * up to five minutes.
     */
    constructor(maxIdleConnections: Int, keepAliveDuration: Long) {
        variant = 27
        delegate = RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, TimeUnit.MINUTES)
    }

    /**
     * Key events travel as JSON messages; the trailing null and 3 are passed to the channel
     * unchanged.
     */
    constructor(messenger: Messenger) {
        variant = 1
        delegate = MessageChannel(messenger, "flutter/keyevent", JsonValueCodec.instance, null, 3)
    }

    constructor(view: TextView) {
        variant = 6
        delegate = TextViewHelper(view)
    }

    /**
     * Build, setContentUri, setContentFlags and setExtras all cast delegate to
     * ContentInfo.Builder, so they only work on instances made here.
     */
    constructor(data: ClipData, source: Int) {
        variant = 25
        delegate = ContentInfoBuilderCompat.newBuilder(data, source)
    }

    override fun onNetworkResult(tag: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (delegate as MeasurementService).handleNetworkResult(tag, status, error, body, headers)
    }

    /**
     * Any non-empty origin throws before anything is logged; a null or empty origin is logged as
     * event "_err" with origin "auto" and the given bundle.
     */
    override fun logAnalyticsError(origin: String?, name: String?, bundle: Bundle?) {
        val logger = delegate as EventLogger
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.logEvent("auto", "_err", bundle)
    }

    /**
     * The built platform ContentInfo is wrapped twice to return the compat type.
     */
    override fun build(): CompatContentInfo =
        CompatContentInfo(ContentInfoWrapper((delegate as ContentInfo.Builder).build()))

    /**
     * Stores the receiver as delegate so recordBreadcrumb can reach it. The debug line is written
     * only when the tag is loggable at level 3 (DEBUG).
     */
    override fun registerHandler(handler: BreadcrumbHandler?) {
        delegate = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * With no receiver registered the breadcrumb is dropped. The message is "$A$:" followed by the
     * event JSON, stamped with milliseconds since the core's start time and queued on the disk
     * worker. A serialization failure is logged and not rethrown.
     */
    override fun recordBreadcrumb(name: String?, bundle: Bundle) {
        val handler = delegate as BreadcrumbHandler?
        if (handler != null) {
            try {
                val message = "\$A\$:" + buildEventJson(name, bundle)
                val core = handler.core
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.diskWorker.submit(BreadcrumbTask(core, elapsed, message))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(name: String?, bundle: Bundle): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }

    /**
     * When the holder's primary object is null the call returns without sending any reply. Every
     * branch except isSurfaceControlEnabled sends success(null) when its step finishes and turns
     * an IllegalStateException into an "error" reply carrying the stack trace.
     */
    override fun handlePlatformViewCall(call: CallData, result: Reply) {
        val holder = delegate as SharedHolder
        val controller = holder.primary as o_2?
        if (controller != null) {
            val method = call.method as String
            val args = call.arguments
            when (method) {
                "create" -> {
                    val map = args as Map<*, *>
                    // The params entry is optional; when it is absent the factory receives null
                    // creation arguments.
                    val buffer: ByteBuffer? = if (map.containsKey("params")) {
                        ByteBuffer.wrap(map["params"] as ByteArray)
                    } else {
                        null
                    }
                    try {
                        val id = map["id"] as Int
                        val viewType = map["viewType"] as String
                        val direction = map["direction"] as Int
                        val registry = (holder.primary as o_2).b
                        // Factories are looked up by the viewType string, and an unregistered type
                        // throws into the catch below, so Dart receives an error reply instead of
                        // a crash.
                        val factory = registry.a.b[viewType] as ViewFactory?
                        if (factory == null) {
                            throw IllegalStateException("Trying to create a platform view of unregistered type: "
                                    + viewType)
                        }
                        val params = if (buffer != null) BinaryCodec.instance.decode(buffer) else null
                        val platformView: g_2 = factory.create(registry.c, params)
                        val view: View = platformView.getView()
                            ?: throw IllegalStateException("PlatformView#getView() returned null, but an Android view reference was expected.")
                        // The layout direction is applied before the view is stored under its id.
                        view.layoutDirection = direction
                        registry.i.put(id, platformView)
                        result.success(null)
                    } catch (e: IllegalStateException) {
                        // Only IllegalStateException is caught; a malformed argument map raises
                        // ClassCastException or NullPointerException out of this method.
                        result.error("error", Log.getStackTraceString(e), null)
                    }
                }
                "clearFocus" -> {
                    val id = args as Int
                    try {
                        (holder.primary as o_2).j(id)
                        result.success(null)
                    } catch (e: IllegalStateException) {
                        result.error("error", Log.getStackTraceString(e), null)
                    }
                }
                "touch" -> {
                    // Arguments must be a list of at least 16 positional values: indices 9 and 10
                    // must be Double and become floats, index 15 may be any Number and becomes a
                    // long, and indices 5 and 6 are passed uncast.
                    val list = args as List<*>
                    val touch = TouchEvent(list[0] as Int, list[1] as Number, list[2] as Number,
                        list[3] as Int, list[4] as Int, list[5], list[6],
                        list[7] as Int, list[8] as Int,
                        (list[9] as Double).toFloat(),
                        (list[10] as Double).toFloat(), list[11] as Int,
                        list[12] as Int, list[13] as Int, list[14] as Int,
                        (list[15] as Number).toLong())
                    try {
                        (holder.primary as o_2).m(touch)
                        result.success(null)
                    } catch (e: IllegalStateException) {
                        result.error("error", Log.getStackTraceString(e), null)
                    }
                }
                "setDirection" -> {
                    val map = args as Map<*, *>
                    val id = map["id"] as Int
                    val direction = map["direction"] as Int
                    try {
                        (holder.primary as o_2).f(id, direction)
                        result.success(null)
                    } catch (e: IllegalStateException) {
                        result.error("error", Log.getStackTraceString(e), null)
                    }
                }
                "isSurfaceControlEnabled" -> {
                    // With no JNI object the answer is false.
                    val jni: FlutterJNI? = controller.b.e
                    result.success(jni?.IsSurfaceControlEnabled() ?: false)
                }
                "dispose" -> {
                    val id = (args as Map<*, *>)["id"] as Int
                    try {
                        (holder.primary as o_2).o(id)
                        result.success(null)
                    } catch (e: IllegalStateException) {
                        result.error("error", Log.getStackTraceString(e), null)
                    }
                }
                else -> result.notImplemented()
            }
        }
    }

    /**
     * Variant 10 delivers results to fragments; every other variant treats delegate as the billing
     * proxy activity.
     */
    override fun onActivityResultReceived(obj: Any?) {
        when (variant) {
            10 -> {
                val activityResult = obj as ActivityResultData
                val manager = delegate as FragmentRegistry
                // The oldest pending sender record is taken first, so results pair with launches
                // in FIFO order. With none pending the result is logged and dropped.
                val record = manager.launchedIntentSenders.pollFirst()
                if (record == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for " + this)
                } else {
                    val who = record.who
                    val requestCode = record.requestCode
                    val fragment = manager.fragmentStore.findByWho(who)
                    if (fragment == null) {
                        Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who)
                    } else {
                        fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data)
                    }
                }
            }
            else -> {
                val activity = delegate as ProxyBillingActivityV2
                val activityResult = obj as ActivityResultData
                val data = activityResult.data
                val resultCode = activityResult.resultCode
                var bundle: Bundle? = data?.extras
                // -1 is Activity.RESULT_OK. Any other code, for example 0 (cancelled), adds an
                // error reason and details to the bundle, creating an empty bundle first when the
                // intent carried no extras.
                if (resultCode != -1) {
                    if (bundle == null) {
                        bundle = Bundle()
                    }
                    r_2.h("ProxyBillingActivityV2",
                        "External offer flow finished with resultCode: " + resultCode)
                    bundle.putInt("INTERNAL_LOG_ERROR_REASON", 134)
                    bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                        "External offer flow finished with error resultCode: " + resultCode)
                }
                // The billing response code comes from the result intent, not from resultCode; it
                // and the bundle go to the stored result receiver when one exists.
                val responseCode = r_2.e(data, "ProxyBillingActivityV2").responseCode
                val receiver = activity.B
                if (receiver != null) {
                    receiver.send(responseCode, bundle)
                } else {
                    r_2.h("ProxyBillingActivityV2",
                        "External offer flow result receiver is null")
                }
                if (responseCode != 0) {
                    r_2.h("ProxyBillingActivityV2",
                        "External offer flow finished with billing responseCode: " + responseCode)
                }
                // The activity finishes on every path, including when no receiver was set.
                activity.finish()
            }
        }
    }

    /**
     * Reads the variant 28 cache by product id and type; returns null when nothing was cached
     * under that pair.
     */
    @Suppress("UNCHECKED_CAST")
    fun findProduct(productId: String, productType: String?): ProductInfo? =
        (delegate as ConcurrentHashMap<ProductKey, ProductInfo>)[ProductKey(productId, productType)]

    override fun get(): Any? {
        val config = (delegate as InstanceProvider).get() as SourceConfig
        return ConfigWrapper(config)
    }

    override fun setContentUri(uri: Uri?) {
        ContentInfoBuilderCompat.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    override fun setContentFlags(flags: Int) {
        ContentInfoBuilderCompat.setFlags(delegate as ContentInfo.Builder, flags)
    }

    /**
     * Runs the full query and keeps only the product details, discarding the other list in the
     * result.
     */
    suspend fun queryProductDetails(
        client: BillingConnection,
        productIds: ArrayList<String>,
        productType: String?,
        binding: PluginBinding
    ) = fetchProductDetails(client, productIds, productType, binding).productDetails

    suspend fun fetchProductDetails(
        client: BillingConnection,
        productIds: List<String>,
        productType: String?,
        binding: PluginBinding
    ): ProductQueryResult {
        // An empty id list returns an empty result without touching the billing client.
        if (productIds.isEmpty()) {
            return ProductQueryResult(emptyList<ProductInfo>(), emptyList<String>())
        }
        // Duplicates are removed before building products: ["a","b","a"] yields two products,
        // while the task still receives both the distinct and the original list.
        val distinctIds = productIds.distinct()
        val products = distinctIds.map { id ->
            val builder = SharedHolder(22)
            builder.primary = id
            builder.secondary = productType
            builder.build()
        }
        // The empty-list check throws when the adapter holds no product list after setProductList.
        val params = SharedAdapter(16, false)
        params.setProductList(products)
        if (params.productList as s_2? == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        // The product list is wrapped in a variant 15 instance, and this instance is handed to the
        // task too.
        val query = PlatformBridge(params)
        return binding.execute(client, ProductQueryTask(client, query, distinctIds, productType, productIds, this))
    }

    /**
     * With no locale tag the localizer's own context is used. With a tag, a copy of its
     * configuration gets the new locale, leaving the shared configuration unchanged.
     */
    fun getLocalizedString(key: String?, localeTag: String?): String? {
        val localizer = delegate as Localizer
        var context = localizer.context
        if (localeTag != null) {
            val locale = Localizer.parseLocale(localeTag)
            val configuration = Configuration(localizer.context.resources.configuration)
            configuration.setLocale(locale)
            context = localizer.context.createConfigurationContext(configuration)
        }
        // The package name always comes from the base context. getIdentifier returns 0 when no
        // string resource matches the key, which produces null.
        val packageName = localizer.context.packageName
        val identifier = context.resources.getIdentifier(key, "string", packageName)
        if (identifier != 0) {
            return context.resources.getString(identifier)
        }
        return null
    }

    /**
     * Throws FileNotFoundException when the file cannot be opened; closing the returned channel is
     * left to the caller.
     */
    @Throws(FileNotFoundException::class)
    override fun openChannel(): FileChannel = FileInputStream(delegate as File).channel

    /**
     * Each item is keyed by its id and type, so a later item with the same pair replaces an
     * earlier one.
     */
    @Suppress("UNCHECKED_CAST")
    fun cacheProductDetails(details: Collection<ProductInfo>) {
        for (item in details) {
            val cache = delegate as ConcurrentHashMap<ProductKey, ProductInfo>
            val productId = item.productId
            val productType = item.productType
            cache[ProductKey(productId, productType)] = item
        }
    }

    /**
     * A failed load clears any stored banner view.
     */
    override fun onAdFailedToLoad(error: LoadError?) {
        (delegate as BannerAdHolder).bannerView = null
    }

    /**
     * Without an attached activity the loaded ad is logged and not stored. Otherwise it is stored,
     * given an event forwarder, and attached to the container only if the container is not already
     * showing it, so repeated loads don't re-attach the same view.
     */
    override fun onAdLoaded(ad: Any?) {
        val bannerView = ad as BannerAd
        val holder = delegate as BannerAdHolder
        val binding = holder.binding
        val activity = binding.activity
        if (activity == null) {
            Log.e("FlutterBannerAd", "Tried to load banner ad before plugin is attached to an activity.")
            return
        }
        holder.bannerView = bannerView
        bannerView.setAdEventCallback(BannerAdEventForwarder(holder.adId, binding, holder))
        val container = holder.container
        val current = holder.bannerView!!
        if (container.current != current) {
            container.detach()
            container.attach(current, activity)
        }
        holder.notifyLoaded()
    }

    /**
     * Puts the extras onto the wrapped ContentInfo builder.
     */
    override fun setExtras(bundle: Bundle?) {
        ContentInfoHelpers.setExtras(delegate as ContentInfo.Builder, bundle)
    }
}

/*
 * Gathers separate static helpers: attaching suppressed exceptions, checking a component
 * dependency graph for duplicate providers and cycles, computing array growth, parsing
 * purchase-request maps into typed props, detecting instant apps, adjusting typeface weight from
 * configuration, registering scroll message channels and reading a theme resource. Apart from
 * parseRequestProps calling parseProductQueryType and addSuppressedCompat calling rethrow, the
 * helpers do not call one another. The only shared state is the pair of static fields that
 * isInstantApp2 uses as a cache keyed by application context. Subclasses supply create and
 * getValue.
 */
package webview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.os.Build;

import components.ComponentException;
import components.ComponentInfo;
import components.ComponentNode;
import components.Dependency;
import components.DependencyKey;
import components.SettingValue;

import channel.Messenger;

import com.google.android.gms.internal.measurement.ProxyApiRegistrar;

import app.billing.AdSizeUtils;

import app.consent.ConsentPlugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import codec.Codec;

import kotlin.jvm.internal.Intrinsics;

import zaltalin.support.AndroidSubscriptionProps;
import zaltalin.support.IosPurchaseProps;
import zaltalin.support.IosSubscriptionProps;
import zaltalin.support.ProductQueryType;
import zaltalin.support.PurchaseRequest;
import zaltalin.support.PurchaseRequestPlatforms;
import zaltalin.support.RequestPurchaseProps;
import zaltalin.support.SubscriptionRequest;
import zaltalin.support.SubscriptionRequestPlatforms;

import platform.PlatformVersion;

import reflection.SuppressedMethods;

import sdk.SdkVersion;

import scroll.ScrollApi;
import scroll.ScrollMessageHandler;

import app.util.PurchasePropsParsers;
import app.util.TypefaceCompatBase;

import animation.AnimationHost;

import codec.FallbackCodec;

import parsing.SubscriptionPropsParsers;

public abstract class WebViewHelpers {

    /**
     * Application context that the cached instant-app answer belongs to; isInstantApp2 recomputes
     * the answer when a different context object arrives.
     */
    public static Context appContext;
    /**
     * Cached instant-app answer; it is null until first computed and is reset to null before each
     * recomputation.
     */
    public static Boolean instantAppCache;

    /**
     * Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so passing
     * the same object twice is a no-op here. Any failure, including one raised through reflection,
     * leaves via rethrow as the original Throwable.
     */
    public static void addSuppressedCompat(Throwable throwable, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(throwable, "<this>");
            Intrinsics.checkNotNullParameter(exception, "exception");
            if (throwable != exception) {
                Integer num = SdkVersion.value;
                // A missing SdkVersion.value counts as 1000000, so the direct addSuppressed call
                // is taken.
                int intValue = num != null ? num.intValue() : 1000000;
                Method method = null;
                // On old API levels addSuppressed is reached through reflection.
                if (intValue < 19) {
                    Method suppressedMethod = SuppressedMethods.addSuppressed;
                    if (suppressedMethod != null) {
                        method = suppressedMethod;
                    }
                    // If no reflective method is available on an old level, the exception is
                    // dropped silently and nothing is thrown.
                    if (method != null) {
                        method.invoke(throwable, exception);
                        return;
                    }
                    return;
                }
                throwable.addSuppressed(exception);
            }
        } catch (Throwable thrown) {
            // rethrow always throws the original Throwable unwrapped, checked ones included, so
            // this throw statement only ends the branch.
            throw rethrow(thrown);
        }
    }

    /**
     * For example, str "size" and obj 3 give "size value: 3"; str is not null-checked, so a null
     * str gives "null value: 3".
     */
    public static String formatValueMessage(Object obj, String str) {
        Intrinsics.checkNotNullParameter(obj, "value");
        return str + " value: " + obj;
    }

    public static void validateDependencyGraph(ArrayList arrayList) {
        HashMap<DependencyKey, Set<ComponentNode>> hashMap = new HashMap<>(arrayList.size());
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ComponentInfo componentInfo = (ComponentInfo) it.next();
            // One node per component is shared by every interface the component provides, so edges
            // link components rather than interfaces.
            ComponentNode node = new ComponentNode(componentInfo);
            Iterator providedIterator = componentInfo.providedInterfaces.iterator();
            while (providedIterator.hasNext()) {
                SettingValue providedInterface = (SettingValue) providedIterator.next();
                // The flag is true for components whose type is nonzero. Type-0 and nonzero
                // providers of the same interface therefore land in separate sets.
                DependencyKey key = new DependencyKey(providedInterface, !(componentInfo.type == 0));
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, new HashSet());
                }
                Set set = (Set) hashMap.get(key);
                // Components with a nonzero type may share a key. A second type-0 provider of the
                // same interface throws, and so does one component listing the same interface
                // twice.
                if (set.isEmpty() || !(componentInfo.type == 0)) {
                    set.add(node);
                } else {
                    throw new IllegalArgumentException("Multiple components provide " + providedInterface + ".");
                }
            }
        }
        // Edges run from each dependent to every provider registered under the dependency's target
        // and whether its kind is 2. Only dependencies with injection 0 make edges, and a target
        // with no provider adds none.
        for (Set<ComponentNode> nodes : hashMap.values()) {
            for (ComponentNode dependentNode : nodes) {
                for (Dependency dependency : (Set<Dependency>) dependentNode.component.dependencies) {
                    if (dependency.injection == 0) {
                        Set<ComponentNode> providers = (Set) hashMap.get(new DependencyKey(dependency.target, dependency.kind == 2));
                        if (providers != null) {
                            for (ComponentNode provider : providers) {
                                dependentNode.dependencies.add(provider);
                                provider.dependents.add(dependentNode);
                            }
                        }
                    }
                }
            }
        }
        // Collects distinct nodes, because a component providing several interfaces sits in
        // several provider sets.
        Set<ComponentNode> hashSet = new HashSet<>();
        for (Set nodes : hashMap.values()) {
            hashSet.addAll(nodes);
        }
        // Start from the nodes nothing depends on and peel the graph away; leftovers form a cycle.
        Set<ComponentNode> hashSet2 = new HashSet<>();
        Iterator it4 = hashSet.iterator();
        while (true) {
            if (!it4.hasNext()) {
                break;
            }
            ComponentNode candidate = (ComponentNode) it4.next();
            if (candidate.dependents.isEmpty()) {
                hashSet2.add(candidate);
            }
        }
        int visited = 0;
        // Each removal frees the node's dependencies; one enters the queue when its last dependent
        // is gone. With A depending on B, A starts in the queue, removing it empties B's
        // dependents, and visited reaches 2. With A and B depending on each other, the queue
        // starts empty and visited stays 0.
        while (!hashSet2.isEmpty()) {
            ComponentNode current = hashSet2.iterator().next();
            hashSet2.remove(current);
            visited++;
            for (ComponentNode next : current.dependencies) {
                next.dependents.remove(current);
                if (next.dependents.isEmpty()) {
                    hashSet2.add(next);
                }
            }
        }
        // visited is compared with the number of components passed in, not with the node count, so
        // any component that never became a node also makes the counts differ.
        if (visited != arrayList.size()) {
            ArrayList arrayList2 = new ArrayList();
            for (ComponentNode remaining : hashSet) {
                // Only nodes still holding both dependents and dependencies are reported. A leaf
                // the cycle depends on, having no dependencies of its own, is left out of the
                // message.
                if (!remaining.dependents.isEmpty() && !remaining.dependencies.isEmpty()) {
                    arrayList2.add(remaining.component);
                }
            }
            throw new ComponentException("Dependency cycle detected: " + Arrays.toString(arrayList2.toArray()), 5);
        }
    }

    /**
     * Grows by half plus one; for example, old 4 gives 7. When that is below minCapacity, it jumps
     * to the smallest power of two at or above it: min 10 gives highestOneBit(9) = 8, doubled to
     * 16. A negative minCapacity means the requested size itself overflowed.
     */
    public static int newCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity >= 0) {
            int capacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (capacity < minCapacity) {
                int highestOneBit = Integer.highestOneBit(minCapacity - 1);
                capacity = highestOneBit + highestOneBit;
            }
            // Overflow shows up as a negative value and is clamped; for example, highestOneBit
            // 2^30 doubled wraps to Integer.MIN_VALUE.
            return capacity < 0 ? Integer.MAX_VALUE : capacity;
        }
        throw new AssertionError("cannot store more than MAX_VALUE elements");
    }

    /** A product type as Dart spells it ("in-app", "InApp", "subs", "all", ...); null for null. */
    public static ProductQueryType parseProductQueryType(String str) {
        ProductQueryType queryType = null;
        if (str != null) {
            ProductQueryType.Companion.getClass();
            // The hashCode switch narrows the candidates and equals confirms the exact spelling.
            // Spellings such as "inapp" or "In-App" match no case and reach the null check below.
            switch (str.hashCode()) {
                case -2130109465:
                    if (str.equals("IN_APP")) {
                        queryType = ProductQueryType.InApp;
                        break;
                    } else {
                        break;
                    }
                case -1185881735:
                    if (str.equals("in-app")) {
                        queryType = ProductQueryType.InApp;
                        break;
                    } else {
                        break;
                    }
                case 64897:
                    if (str.equals("ALL")) {
                        queryType = ProductQueryType.All;
                        break;
                    } else {
                        break;
                    }
                case 65921:
                    if (str.equals("All")) {
                        queryType = ProductQueryType.All;
                        break;
                    } else {
                        break;
                    }
                case 96673:
                    if (str.equals("all")) {
                        queryType = ProductQueryType.All;
                        break;
                    } else {
                        break;
                    }
                case 2556467:
                    if (str.equals("SUBS")) {
                        queryType = ProductQueryType.Subs;
                        break;
                    } else {
                        break;
                    }
                case 2588243:
                    if (str.equals("Subs")) {
                        queryType = ProductQueryType.Subs;
                        break;
                    } else {
                        break;
                    }
                case 3541555:
                    if (str.equals("subs")) {
                        queryType = ProductQueryType.Subs;
                        break;
                    } else {
                        break;
                    }
                case 70760092:
                    if (str.equals("InApp")) {
                        queryType = ProductQueryType.InApp;
                        break;
                    } else {
                        break;
                    }
            }
            // A present but unrecognised type is an error. An absent type gives null, the caller's
            // default.
            if (queryType == null) {
                throw new IllegalArgumentException("Unknown ProductQueryType value: ".concat(str));
            }
        }
        return queryType;
    }

    /**
     * Reads the keys type, useAlternativeBilling, requestPurchase and requestSubscription. A value
     * of the wrong class, such as a non-String type, fails with ClassCastException at its cast.
     */
    public static RequestPurchaseProps parseRequestProps(LinkedHashMap linkedHashMap) {
        String str = (String) linkedHashMap.get("type");
        // Parsed before the request maps are checked, so an unknown type spelling throws first.
        ProductQueryType queryType = parseProductQueryType(str);
        Boolean bool = (Boolean) linkedHashMap.get("useAlternativeBilling");
        Map map = (Map) linkedHashMap.get("requestPurchase");
        Map map2 = (Map) linkedHashMap.get("requestSubscription");
        // True when both maps are absent or both are present; either case is rejected.
        if ((map == null) == (map2 == null)) {
            throw new IllegalArgumentException("RequestPurchaseProps requires exactly one of requestPurchase or requestSubscription");
        }
        if (!(map == null)) {
            // Platform entries that are absent or not maps become null. android and google share
            // one parser, as do apple and ios.
            PurchaseRequest purchaseRequest = new PurchaseRequest(new PurchaseRequestPlatforms(map.get("android") instanceof Map ? TypefaceCompatBase.parseBillingFlowParams((Map) map.get("android")) : null, map.get("apple") instanceof Map ? PurchasePropsParsers.parseIosPurchaseProps((Map) map.get("apple")) : null, map.get("google") instanceof Map ? TypefaceCompatBase.parseBillingFlowParams((Map) map.get("google")) : null, map.get("ios") instanceof Map ? PurchasePropsParsers.parseIosPurchaseProps((Map) map.get("ios")) : null));
            // A missing type defaults to InApp, while an explicit type must already be InApp. For
            // example, "subs" with requestPurchase throws.
            ProductQueryType purchaseType = str != null ? queryType : ProductQueryType.InApp;
            if (purchaseType != ProductQueryType.InApp) {
                throw new IllegalArgumentException("type must be IN_APP when requestPurchase is provided");
            }
            return new RequestPurchaseProps(purchaseRequest, purchaseType, bool);
        } else if (!(map2 == null)) {
            SubscriptionRequest subscriptionRequest = new SubscriptionRequest(new SubscriptionRequestPlatforms(map2.get("android") instanceof Map ? AnimationHost.parseAndroidSubscriptionProps((Map) map2.get("android")) : null, map2.get("apple") instanceof Map ? SubscriptionPropsParsers.parseIosSubscriptionProps((Map) map2.get("apple")) : null, map2.get("google") instanceof Map ? AnimationHost.parseAndroidSubscriptionProps((Map) map2.get("google")) : null, map2.get("ios") instanceof Map ? SubscriptionPropsParsers.parseIosSubscriptionProps((Map) map2.get("ios")) : null));
            // Mirrors the purchase branch: a missing type defaults to Subs, and any other explicit
            // type throws.
            ProductQueryType subscriptionType = str != null ? queryType : ProductQueryType.Subs;
            if (subscriptionType != ProductQueryType.Subs) {
                throw new IllegalArgumentException("type must be SUBS when requestSubscription is provided");
            }
            return new RequestPurchaseProps(subscriptionRequest, subscriptionType, bool);
        } else {
            // The exactly-one check above already guarantees that one of the two branches returns.
            throw new IllegalStateException("RequestPurchaseProps branch validation failed");
        }
    }

    /**
     * Synchronized on the class so that the cached context and answer are read and written
     * together. A repeat call with the same application context, compared by identity, returns the
     * cached answer without querying again.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext == null || instantAppCache == null || cachedContext != applicationContext) {
            instantAppCache = null;
            // From Android O on, PackageManager.isInstantApp answers directly.
            if (PlatformVersion.isAtLeastO()) {
                instantAppCache = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
            } else {
                // Without the platform API, detect the instant apps runtime by its class.
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppCache = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    instantAppCache = Boolean.FALSE;
                }
            }
            appContext = applicationContext;
            return instantAppCache.booleanValue();
        }
        return instantAppCache.booleanValue();
    }

    /**
     * Shifts the typeface weight by the configuration's fontWeightAdjustment. It returns null
     * below API level S, when the adjustment is undefined (Integer.MAX_VALUE) or zero, or when
     * typeface is null. For example, weight 400 with adjustment 300 passes 700 to
     * AdSizeUtils.clamp with FontStyle's weight bounds.
     */
    public static Typeface applyFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int adjustment = configuration.fontWeightAdjustment;
            if (!(adjustment == Integer.MAX_VALUE)) {
                if (!(adjustment == 0)) {
                    if (typeface != null) {
                        int weight = typeface.getWeight();
                        return Typeface.create(typeface, AdSizeUtils.clamp(adjustment + weight, FontStyle.FONT_WEIGHT_MIN, FontStyle.FONT_WEIGHT_MAX), typeface.isItalic());
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Registers seven channels on binaryMessenger, one per scroll-related View call. Each handler
     * is a ScrollMessageHandler whose index, 0 to 6, selects the call. A null scrollApi sets a
     * null handler on all seven.
     */
    public static void setUpScrollChannels(Messenger binaryMessenger, final ScrollApi scrollApi) {
        ProxyApiRegistrar adFactory;
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        if (scrollApi != null) {
            adFactory = scrollApi.registrar;
        } else {
            adFactory = null;
        }
        channel.Codec adFactorys;
        // The codec comes from the api's registrar when there is one, otherwise from a
        // FallbackCodec; all seven channels share this one codec.
        if (adFactory != null) {
            adFactorys = adFactory.i();
        } else {
            adFactorys = new FallbackCodec(4);
        }

        // Each channel name is paired with the ScrollMessageHandler index below it, so reordering
        // names or indices routes messages to the wrong call.
        ConsentPlugin consentPlugin = new ConsentPlugin(
                binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.View.scrollTo", adFactorys, null, 3);
        if (scrollApi != null) {
            consentPlugin.setMessageHandler(new ScrollMessageHandler(scrollApi, 0));
        } else {
            consentPlugin.setMessageHandler(null);
        }

        ConsentPlugin dispose = new ConsentPlugin(
                binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.View.scrollBy", adFactorys, null, 3);
        if (scrollApi != null) {
            dispose.setMessageHandler(new ScrollMessageHandler(scrollApi, 1));
        } else {
            dispose.setMessageHandler(null);
        }

        ConsentPlugin isPurchaseSupported = new ConsentPlugin(
                binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.View.getScrollPosition", adFactorys, null, 3);
        if (scrollApi != null) {
            isPurchaseSupported.setMessageHandler(new ScrollMessageHandler(scrollApi, 2));
        } else {
            isPurchaseSupported.setMessageHandler(null);
        }

        ConsentPlugin fetchProducts = new ConsentPlugin(
                binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.View.setVerticalScrollBarEnabled", adFactorys, null, 3);
        if (scrollApi != null) {
            fetchProducts.setMessageHandler(new ScrollMessageHandler(scrollApi, 3));
        } else {
            fetchProducts.setMessageHandler(null);
        }

        ConsentPlugin fetchProducts2 = new ConsentPlugin(
                binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.View.setHorizontalScrollBarEnabled", adFactorys, null, 3);
        if (scrollApi != null) {
            fetchProducts2.setMessageHandler(new ScrollMessageHandler(scrollApi, 4));
        } else {
            fetchProducts2.setMessageHandler(null);
        }

        ConsentPlugin overscrollByChannel = new ConsentPlugin(
                binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.View.setOverScrollMode", adFactorys, null, 3);
        if (scrollApi != null) {
            overscrollByChannel.setMessageHandler(new ScrollMessageHandler(scrollApi, 5));
        } else {
            overscrollByChannel.setMessageHandler(null);
        }

        ConsentPlugin consumePurchase = new ConsentPlugin(
                binaryMessenger,
                "dev.flutter.pigeon.webview_flutter_android.View.setInsetListenerToSetInsetsToZero",
                adFactorys,
                null,
                3
        );
        if (scrollApi != null) {
            consumePurchase.setMessageHandler(new ScrollMessageHandler(scrollApi, 6));
        } else {
            consumePurchase.setMessageHandler(null);
        }
    }

    public static int getThemeResourceId(Context context, int attr) {
        // Reads attr from the attributes of the android.R.style.Animation_Activity style;
        // getResourceId yields -1 when the attribute is unset there.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        // TypedArray instances are pooled, so it is recycled once the id has been read and must
        // not be used afterwards.
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    public abstract WebViewHelpers create(String message, Codec details);

    public abstract Object getValue();

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through unchanged and the
        // declared RuntimeException is never returned.
        throw (T) thrown;
    }
}

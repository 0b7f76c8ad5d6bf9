/*
 * Holds a `kind` tag and three untyped slots, `primary`, `secondary` and `tertiary`, whose meaning
 * is set by the constructor that filled them. Each group of methods casts the slots to the types
 * its constructor stored, so a method called on an instance built for another purpose fails with a
 * ClassCastException. The groups cover several jobs: forwarding ad events to the main thread,
 * tracking billing operations against the live store connection, routing key events to responders
 * and then to the text editor, and hiding RecyclerView children. Others launch URLs, report device
 * info, build cryptographic keys and work requests, do field arithmetic on point coordinates, and
 * run an HTTP GET.
 */
package plugin.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.text.Selection;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.lifecycle.ConnectionSource;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OverwritingInputMerger;

import channel.CallChannel;
import channel.CallHandler;

import com.google.android.gms.internal.measurement.ProxyApiRegistrar;
import com.google.common.util.concurrent.AdEventSender;
import com.google.crypto.tink.internal.EllipticCurvesUtil;

import threads.ThreadFactoryBuilder;

import fonts.FontLoader;

import app.flags.ChildBucket;

import app.billing.CompatHelper;
import app.billing.HttpResponse;
import store.StoreClient;
import app.billing.WindowCallbackDelegate;

import app.billing.BillingResult;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugins.urllauncher.WebViewActivity;

import app.billing2.ServiceInput;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;

import javax.net.ssl.HttpsURLConnection;

import text.FontCallback;

import ads.AdUnit;
import ads.LoadError;
import ads.PaidValue;
import ads.ResponseData;
import ads.RewardEntry;
import ads.ShowError;

import app.compat.AccessibilityFields;
import app.compat.AppBridge;

import core.CallData;
import core.Curve25519Field;
import core.OutputPrefix;

import zaltalin.support.ConnectionAttempt;
import zaltalin.support.IapException;
import zaltalin.support.IapLog;
import zaltalin.support.IapModule;
import zaltalin.support.LogLevel;
import zaltalin.support.OperationCallback;

import admob.AdRevenue;
import admob.ResponseDetails;

import window.LayoutBackend;
import window.LayoutListener;
import window.LayoutTracker;

import layout.WindowLayout;

import keyboard.ChannelResponder;
import keyboard.HostView;
import keyboard.KeyResponder;
import keyboard.KeyboardHost;

import strings.GroupValues;
import strings.MatchGroups;
import kotlin.text.StringsKt;

import signature.EcdsaConfig;
import signature.EcdsaVariant;
import signature.EcdsaVerifyKey;
import signature.Pkcs1Config;
import signature.Pkcs1Variant;
import signature.Pkcs1VerifyKey;
import signature.PssConfig;
import signature.PssVariant;
import signature.PssVerifyKey;

import recycling.ItemHolder;

import kotlin.collections.CollectionsKt;
import helpers.ContinuationHelpers;

import inject.ObjectFactory;
import inject.ObjectSource;

import inputcontent.ContentInfo;

import urllauncher.BrowserSettings;
import urllauncher.LauncherApi;
import urllauncher.MissingActivityException;
import urllauncher.WebViewSettings;

import app.core.ValueProvider;

import app.bridge.PlatformBridge;
import app.billing3.ActiveStoreConnection;
import app.billing3.CompletionClaim;
import app.billing3.ConnectionRequest;
import app.billing3.ContinuationRunner;
import app.billing3.ResumeCallback;
import app.billing3.ResumeHandler;
import app.billing3.ResumeOnce;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import outcome.ResultValues;

import text.Messages;

import keys.NativeLibEntry;

import common.ValueHolder;

import keyevents.EventTracker;
import keyevents.ResponseCallback;

import tabs.TabIntentBuilder;

import browser.TabIntent;

import transport.RuntimeInstance;
import transport.SendContext;

import delivery.PriorityLevel;

import work.BuiltRequest;
import work.InputData;
import work.JobConstraints;
import work.UriTriggers;

import workspec.JobSpec;

import loader.EngineLoader;

import coroutines.ContextHolder;
import coroutines.Resumable;

import storage.DataStoreHandle;

import composite.CompositeService;

import clocks.WallClock;

import timing.ContextHelper;
import timing.UptimeClock;

import scheduling.WorkScheduler;

import lazyinject.LazySource;

import setup.SetupInitializer;

import tasks.PendingAction;

import callbacks.IndexedAction;

import replies.Reply;

import adsdk.AdFailure;

import mac.CmacConfig;
import mac.CmacSecretKey;
import mac.CmacVariant;
import mac.HmacConfig;
import mac.HmacSecretKey;
import mac.HmacVariant;

import bytes.ByteSequence;

import keychannel.KeyboardChannel;

import continuations.CancellableWaiter;

import guards.ThreadGuards;

public final class PluginBridge implements CallHandler, ObjectFactory, ContentInfo, LauncherApi, ValueProvider {
    /**
     * Shared instance that obtainInstance creates lazily. It stays null until obtainInstance is
     * first called.
     */
    public static PluginBridge INSTANCE;
    /**
     * Tag chosen by the constructor. get() and toString() switch on it to decide how to read the
     * three slots.
     */
    public int kind;
    /**
     * First slot. Its type depends on `kind`, for example a Context (kind 1), a lock object (kind
     * 12), an x coordinate (kind 6) or a URL string (kind 7).
     */
    public Object primary;
    /**
     * Second slot, for example a TypedArray (kind 1), a ChildBucket (kind 29) or the map from ad
     * ids to ads.
     */
    public Object secondary;
    /**
     * Third slot. Several builders use it as the optional Integer id requirement; other kinds keep
     * a hidden-view list, a header map or a LinkedHashSet of pending requests here.
     */
    public Object tertiary;

    public PluginBridge(int kind) {
        this.kind = kind;
    }

    /**
     * Builds the kind-17 instance on the first call and returns the same object afterwards. The
     * EngineLoader starts uninitialized and unstarted, and it shares its executor with the
     * bridge's tertiary slot.
     */
    public static PluginBridge obtainInstance() {
        if (INSTANCE == null) {
            AppBridge appBridge = new AppBridge();
            ThreadFactoryBuilder factoryBuilder = new ThreadFactoryBuilder(1);
            factoryBuilder.count = 0;
            ExecutorService executorService = Executors.newCachedThreadPool(factoryBuilder);
            FlutterJNI flutterJNI = new FlutterJNI();
            EngineLoader engineLoader = new EngineLoader();
            engineLoader.initialized = false;
            engineLoader.started = false;
            engineLoader.jni = flutterJNI;
            engineLoader.executor = executorService;
            // The loader, the AppBridge and the cached thread pool are kept in the three slots so
            // later callers reach them through INSTANCE.
            PluginBridge bridge = new PluginBridge(17);
            bridge.primary = engineLoader;
            bridge.secondary = appBridge;
            bridge.tertiary = executorService;
            INSTANCE = bridge;
        }
        return INSTANCE;
    }

    /**
     * Wraps styled attributes in a kind-1 instance. The caller must call recycleAttributes once it
     * has finished reading them, because a recycled TypedArray must not be reused.
     */
    public static PluginBridge obtainStyled(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new PluginBridge(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /**
     * Claims the right to finish a pending billing request at most once. The request must still be
     * tracked, and its client and generation must match the live connection; only then is it
     * removed and `operation` run. Any other case yields a default CompletionClaim, and a second
     * claim on the same request finds it already removed.
     */
    public static final CompletionClaim claimCompletion(PluginBridge tracker, ConnectionRequest request, Function0<Object> operation) {
        CompletionClaim claim;
        // Holding the shared lock makes the check-then-remove atomic with respect to drainMatching
        // and runOnce, which use the same lock.
        synchronized (tracker.primary) {
            if (!((LinkedHashSet) tracker.tertiary).contains(request)) {
                claim = new CompletionClaim();
            } else {
                ActiveStoreConnection activeStoreConnection = (ActiveStoreConnection) ((ConnectionSource) tracker.secondary).invoke();
                // A request is stale when the connection was replaced, meaning a different client
                // or a bumped generation. Stale requests are left in the set for drainMatching to
                // clear.
                if (activeStoreConnection.client == request.client && activeStoreConnection.generation == request.generation) {
                    ((LinkedHashSet) tracker.tertiary).remove(request);
                    Object outcome;
                    // Any Throwable from the operation is turned into a failure result, so the
                    // caller receives it as the claim's failure instead of as a thrown exception.
                    try {
                        outcome = operation.invoke();
                    } catch (Throwable e) {
                        outcome = ResultKt.createFailure(e);
                    }
                    Throwable failure = ResultValues.exceptionOrNull(outcome);
                    claim = new CompletionClaim(failure, true);
                } else {
                    claim = new CompletionClaim();
                }
            }
        }
        return claim;
    }

    /**
     * Maps the revenue precision enum's ordinal to a numeric code. Ordinals 1, 2 and 3 map to
     * themselves and anything else maps to 0; for example, ordinal 0 yields precision 0 and
     * ordinal 2 yields 2.
     */
    public static PaidValue mapPriority(AdRevenue revenue) {
        int ordinal = revenue.precision.ordinal();
        int precision = 1;
        if (ordinal != 1) {
            precision = 2;
            if (ordinal != 2) {
                precision = 3;
                if (ordinal != 3) {
                    precision = 0;
                }
            }
        }
        return new PaidValue(precision, revenue.currencyCode, revenue.valueMicros);
    }

    /**
     * Appends URL-encoded query parameters to `url`. Keys are appended as given and only values
     * are encoded, so `{q: "a b"}` on `s?x=1` gives `s?x=1&q=a+b`. HashMap iteration order decides
     * the parameter order.
     */
    public static String buildQuery(String url, HashMap<String, String> queryParams) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
        // The first entry is written without a leading "&" and every later entry gets one, so the
        // result never starts with a separator.
        if (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            sb.append(entry.getKey());
            sb.append("=");
            // A null value becomes an empty value, so `{k: null}` produces `k=`.
            sb.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                sb.append("&");
                sb.append(next.getKey());
                sb.append("=");
                sb.append(next.getValue() != null ? URLEncoder.encode(next.getValue(), "UTF-8") : "");
            }
        }
        String params = sb.toString();
        // An empty map, or one producing no text, leaves the URL unchanged.
        if (params.isEmpty()) {
            return url;
        }
        // If the URL already has a query, the new parameters are added after "&". A URL that
        // already ends in "&" gets no second separator; otherwise "?" starts the query.
        if (url.contains("?")) {
            return Messages.concat(url, !url.endsWith("&") ? "&".concat(params) : params);
        }
        return Messages.join(url, "?", params);
    }

    /**
     * Copies a map into a Bundle as string extras. Every key and value must be a String, or the
     * casts throw ClassCastException.
     */
    public static Bundle toBundle(Map map) {
        Bundle bundle = new Bundle();
        for (String key : (Set<String>) map.keySet()) {
            bundle.putString(key, (String) map.get(key));
        }
        return bundle;
    }

    /**
     * Fills `target` from a base point and a factor: x = base.x·factor, y = base.y·base.z and z =
     * base.z·factor. Each coordinate is a ten-limb field element in a long[10].
     */
    public static void assignProduct(PluginBridge target, NativeLibEntry entry) {
        long[] x = (long[]) target.primary;
        PluginBridge base = (PluginBridge) entry.base;
        long[] baseX = (long[]) base.primary;
        long[] factor = (long[]) entry.factor;
        Curve25519Field.multiply(x, baseX, factor);
        long[] y = (long[]) target.secondary;
        long[] baseY = (long[]) base.secondary;
        long[] baseZ = (long[]) base.tertiary;
        Curve25519Field.multiply(y, baseY, baseZ);
        Curve25519Field.multiply((long[]) target.tertiary, baseZ, factor);
    }

    /**
     * Resolves a color list for an attribute. A non-zero resource id is first resolved through
     * WindowCallbackDelegate, and the TypedArray's own getColorStateList is used when that yields
     * null or no resource is set.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = WindowCallbackDelegate.getColorStateList((Context) this.primary, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Returns a drawable, loaded through CompatHelper when the attribute holds a resource id;
     * otherwise the TypedArray decodes the value directly.
     */
    public Drawable getDrawable(int index) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return CompatHelper.getDrawable((Context) this.primary, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Loads a font resource named by the attribute. It returns null when the attribute has no
     * resource id or the context is restricted.
     */
    public Typeface getFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
        if (resourceId != 0) {
            // The TypedValue is created once and kept in `tertiary`, so repeated font lookups
            // reuse the same scratch value.
            if ((TypedValue) this.tertiary == null) {
                this.tertiary = new TypedValue();
            }
            Context context = (Context) this.primary;
            TypedValue value = (TypedValue) this.tertiary;
            ThreadLocal threadLocal = FontLoader.TEMP_VALUE;
            if (!context.isRestricted()) {
                return FontLoader.loadFont(context, resourceId, value, style, callback, true, false);
            }
        }
        return null;
    }

    /**
     * Creates the group-value list on first use and caches it in `tertiary`, so every call returns
     * the same object.
     */
    public List getGroupValues() {
        if ((GroupValues) this.tertiary == null) {
            this.tertiary = new GroupValues(this);
        }
        return (GroupValues) this.tertiary;
    }

    // Maps an index among visible children to the index among all children, skipping hidden ones.
    public int findPosition(int index) {
        ChildBucket bucket = (ChildBucket) this.secondary;
        // A negative index has no position. Callers that want to append pass a negative index to
        // addViewAt instead.
        if (index < 0) {
            return -1;
        }
        int childCount = ((RecyclerView) ((ValueHolder) this.primary).value).getChildCount();
        int offset;
        for (int position = index; position < childCount; position += offset) {
            // The offset measures how far the scan still is from the wanted visible index,
            // counting set bits before `position` as hidden. For example, with only child 1 hidden
            // and index 1: at position 1, if countOnesBefore(1) is 0, the offset is 0, the loop
            // steps past hidden child 1 and returns 2.
            offset = index - (position - bucket.countOnesBefore(position));
            if (offset == 0) {
                // Once the count matches, hidden children at the landing position are skipped, so
                // the result is the next visible slot.
                while (bucket.get(position)) {
                    position++;
                }
                return position;
            }
        }
        // Reached when the visible index is beyond the children present.
        return -1;
    }

    public View getChildView(int index) {
        return ((RecyclerView) ((ValueHolder) this.primary).value).getChildAt(index);
    }

    public int getChildCount2() {
        return ((RecyclerView) ((ValueHolder) this.primary).value).getChildCount();
    }

    /**
     * Entry point for key events on kind-19 instances. It returns false only for an event this
     * instance redispatched itself. Otherwise it returns true at once and lets the responders
     * report back through a shared EventTracker.
     */
    public boolean handleKeyEvent(KeyEvent keyEvent) {
        KeyResponder[] responders = (KeyResponder[]) this.primary;
        // An event found in the redispatch set was sent back through the view tree by
        // dispatchToEditor. Removing it here marks it as having arrived and keeps it from being
        // handled a second time.
        if (((HashSet) this.secondary).remove(keyEvent)) {
            return false;
        }
        // With no responders, the event goes straight to the text input path.
        if (responders.length <= 0) {
            dispatchToEditor(keyEvent);
            return true;
        }
        // One tracker is shared by every responder, and each responder gets its own callback
        // starting as not handled. The tracker can then combine their answers.
        EventTracker tracker = new EventTracker(this, keyEvent);
        int length = responders.length;
        int i = 0;
        while (i < length) {
            KeyResponder responder = responders[i];
            ResponseCallback callback = new ResponseCallback();
            callback.tracker = tracker;
            callback.handled = false;
            responder.handle(keyEvent, callback);
            i++;
        }
        return true;
    }

    /**
     * Adds one request header. executeGet sends every entry in this map.
     */
    public void putParam(String str, String str2) {
        ((HashMap) this.tertiary).put(str, str2);
    }

    /**
     * Hides a child view for accessibility. It records the view in the hidden list, saves the
     * holder's current importance, and sets importance 4 on the item view.
     */
    public void attachView(View view) {
        ((ArrayList) this.tertiary).add(view);
        ValueHolder holder = (ValueHolder) this.primary;
        ItemHolder childViewHolderInt = RecyclerView.H(view);
        if (childViewHolderInt != null) {
            View itemView = childViewHolderInt.itemView;
            RecyclerView recyclerView = (RecyclerView) holder.value;
            // A pending importance other than -1 is a value not yet applied. It is saved instead
            // of the view's current setting, so unhiding restores the intended value.
            int pending = childViewHolderInt.pendingImportance;
            if (pending != -1) {
                childViewHolderInt.savedImportance = pending;
            } else {
                Field field = AccessibilityFields.cachedField;
                childViewHolderInt.savedImportance = itemView.getImportantForAccessibility();
            }
            // When K() returns true, the change is not applied now. It is stored as
            // pendingImportance and the holder is queued on p0.
            if (recyclerView.K()) {
                childViewHolderInt.pendingImportance = 4;
                recyclerView.p0.add(childViewHolderInt);
                return;
            }
            Field field = AccessibilityFields.cachedField;
            itemView.setImportantForAccessibility(4);
        }
    }

    /**
     * Removes every tracked request for `client`, or all requests when `client` is null, and
     * returns one PendingAction per request. The caller can run them after the lock is released.
     */
    public ArrayList drainMatching(Object client, Function0<Object> onDrain) {
        ArrayList actions;
        synchronized (this.primary) {
            Iterable requests = (LinkedHashSet) this.tertiary;
            ArrayList matching = new ArrayList<>();
            for (Object item : requests) {
                ConnectionRequest request = (ConnectionRequest) item;
                // With a null client the filter matches every request; otherwise only requests
                // whose client is the same object are taken.
                if (client != null && request.client != client) {
                    continue;
                }
                matching.add(item);
            }
            ((LinkedHashSet) this.tertiary).removeAll(matching);
            actions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
            int size = matching.size();
            int i = 0;
            while (i < size) {
                Object item = matching.get(i);
                i++;
                ConnectionRequest request = (ConnectionRequest) item;
                // Each action pairs a drained request with `onDrain`. Nothing runs until the
                // caller invokes the returned list.
                actions.add(new PendingAction(4, request, onDrain));
            }
        }
        return actions;
    }

    /**
     * Posts the event map to the main looper. Every send method below builds its map on the
     * calling thread and delivers it through this one path.
     */
    public void postToMain(HashMap<String, Object> hashMap) {
        new Handler(Looper.getMainLooper()).post(new AdEventSender(this, hashMap, 23, false));
    }

    /**
     * Each ad event map carries "adId" and "eventName", plus any payload keys for that event.
     */
    public void sendAdClicked(int adId) {
        HashMap hashMap = new HashMap();
        hashMap.put("adId", Integer.valueOf(adId));
        hashMap.put("eventName", "onAdClicked");
        postToMain(hashMap);
    }

    public void sendAdDismissed(int adId) {
        HashMap hashMap = new HashMap();
        hashMap.put("adId", Integer.valueOf(adId));
        hashMap.put("eventName", "onAdDismissedFullScreenContent");
        postToMain(hashMap);
    }

    public void sendAdFailedToLoad(int adId, LoadError loadError) {
        HashMap hashMap = new HashMap();
        hashMap.put("adId", Integer.valueOf(adId));
        hashMap.put("eventName", "onAdFailedToLoad");
        hashMap.put("loadAdError", loadError);
        postToMain(hashMap);
    }

    public void sendAdImpression(int adId) {
        HashMap hashMap = new HashMap();
        hashMap.put("adId", Integer.valueOf(adId));
        hashMap.put("eventName", "onAdImpression");
        postToMain(hashMap);
    }

    public void sendAdLoaded(int adId, ResponseDetails responseDetails) {
        Object responseData;
        HashMap hashMap = new HashMap();
        hashMap.put("adId", Integer.valueOf(adId));
        hashMap.put("eventName", "onAdLoaded");
        // A null response detail is sent as a null "responseInfo" value rather than leaving the
        // key out.
        if (responseDetails == null) {
            responseData = null;
        } else {
            responseData = new ResponseData(responseDetails);
        }
        hashMap.put("responseInfo", responseData);
        postToMain(hashMap);
    }

    public void sendAdShowed(int adId) {
        HashMap hashMap = new HashMap();
        hashMap.put("adId", Integer.valueOf(adId));
        hashMap.put("eventName", "onAdShowedFullScreenContent");
        postToMain(hashMap);
    }

    /**
     * Handles loss of the billing service. Under the module lock it decides whether this
     * callback's attempt is still current and drains that client's pending requests. It runs the
     * drained actions outside the lock, completes the connection as failed if current, and then
     * fails that client's operations with a disconnect exception.
     */
    public void onBillingDisconnected() {
        AtomicBoolean enabled = IapLog.enabled;
        IapLog.log(LogLevel.Info, "Billing service disconnected", null, "ZaltaLinModule");
        IapModule module = (IapModule) this.primary;
        Object lock = module.lock;
        ConnectionAttempt attempt = (ConnectionAttempt) this.secondary;
        StoreClient client = (StoreClient) this.tertiary;
        boolean current;
        ArrayList pending;
        synchronized (lock) {
            // The callback is current only if both the connection attempt and the client it was
            // made for are still the module's.
            current = module.attempt == attempt && module.client == client;
            // If the client matches but the attempt does not, the module's generation is bumped
            // and its client cleared.
            if (!current && module.client == client) {
                module.generation += 1L;
                module.updateClient(null);
            }
            // Draining inside the lock stops runOnce from registering new requests for this client
            // in the middle of the drain.
            pending = module.operations.drainMatching(client, new IndexedAction(12));
        }
        // The drained actions run after the lock is released, so callbacks they trigger can take
        // the lock again without blocking behind this thread.
        int size = pending.size();
        int i = 0;
        while (i < size) {
            Object action = pending.get(i);
            i++;
            ((Function0) action).invoke();
        }
        if (current) {
            IapModule.completeConnection((IapModule) this.primary, (ConnectionAttempt) this.secondary, (StoreClient) this.tertiary, false);
        }
        ((IapModule) this.primary).failOperations((StoreClient) this.tertiary, new IapException("Billing service disconnected during purchase"));
    }

    /**
     * Response code 0 counts as success and anything else as failure. Both outcomes are reported
     * to completeConnection for this instance's attempt and client.
     */
    public void onBillingSetupFinished(BillingResult billingResult) {
        boolean z = false;
        if (billingResult.responseCode == 0) {
            z = true;
        }
        if (!z) {
            AtomicBoolean enabled = IapLog.enabled;
            String message = billingResult.debugMessage;
            // A blank debug message is logged as "Billing setup failed" instead.
            if (StringsKt.isBlank(message)) {
                message = null;
            }
            IapLog.error(message == null ? "Billing setup failed" : message, "ZaltaLinModule");
        }
        IapModule.completeConnection((IapModule) this.primary, (ConnectionAttempt) this.secondary, (StoreClient) this.tertiary, z);
    }

    public void sendAdFailedToShow(int adId, AdFailure adFailure) {
        HashMap hashMap = new HashMap();
        hashMap.put("adId", Integer.valueOf(adId));
        hashMap.put("eventName", "onFailedToShowFullScreenContent");
        hashMap.put("error", new ShowError(adFailure));
        postToMain(hashMap);
    }

    /**
     * Finds the ad's id by an identity search over the id-to-ad map and sends the paid value with
     * it. For example, with {3: adA, 7: adB} and adB, "adId" is 7; an ad not in the map is sent
     * with a null "adId".
     */
    public void sendPaidEvent(AdUnit ad, PaidValue paidValue) {
        HashMap hashMap = new HashMap();
        HashMap ads = (HashMap) this.secondary;
        Iterator iterator = ads.keySet().iterator();
        Integer adId;
        do {
            if (!iterator.hasNext()) {
                adId = null;
                break;
            }
            adId = (Integer) iterator.next();
        } while (ads.get(adId) != ad);
        hashMap.put("adId", adId);
        hashMap.put("eventName", "onPaidEvent");
        hashMap.put("valueMicros", paidValue.valueMicros);
        hashMap.put("precision", paidValue.precision);
        hashMap.put("currencyCode", paidValue.currencyCode);
        postToMain(hashMap);
    }

    public void sendRewardEarned(int adId, RewardEntry rewardEntry) {
        HashMap hashMap = new HashMap();
        hashMap.put("adId", Integer.valueOf(adId));
        hashMap.put("eventName", "onRewardedAdUserEarnedReward");
        hashMap.put("rewardItem", rewardEntry);
        postToMain(hashMap);
    }

    // Key events that no responder handled go to the active text input, then back through the view tree.
    public void dispatchToEditor(KeyEvent event) {
        // Events are added to this set before redispatch, so handleKeyEvent and this method can
        // tell redispatched events apart.
        HashSet redispatched = (HashSet) this.secondary;
        KeyboardHost host = (KeyboardHost) this.tertiary;
        // With no keyboard host there is nowhere to send the event, and it is dropped without
        // redispatch.
        if (host != null) {
            io.flutter.plugin.editing.j_2 textInput = ((HostView) host).textInput;
            // The input connection is used only while the view is accepting text; otherwise the
            // event goes straight to redispatch.
            boolean acceptingText = textInput.b.isAcceptingText();
            boolean handled = false;
            if (acceptingText) {
                InputConnection connection = textInput.j;
                if (connection != null) {
                    // The editing adaptor gets key-specific edits done directly on its editable
                    // text. Any other InputConnection receives the raw event through sendKeyEvent.
                    if (connection instanceof io.flutter.plugin.editing.c_2) {
                        io.flutter.plugin.editing.c_2 adaptor = (io.flutter.plugin.editing.c_2) connection;
                        SpannableStringBuilder editable = adaptor.d;
                        // Only action-0 events are edited. Events with any other action stay
                        // unhandled and are redispatched.
                        if (event.getAction() == 0) {
                            // Codes 21 and 22 call `d` with true and false, and codes 19 and 20
                            // call `e` with true and false. The shift state is passed as the
                            // second argument in each case.
                            if (event.getKeyCode() == 21) {
                                handled = adaptor.d(true, event.isShiftPressed());
                            } else if (event.getKeyCode() == 22) {
                                handled = adaptor.d(false, event.isShiftPressed());
                            } else if (event.getKeyCode() == 19) {
                                handled = adaptor.e(true, event.isShiftPressed());
                            } else if (event.getKeyCode() == 20) {
                                handled = adaptor.e(false, event.isShiftPressed());
                            } else {
                                EditorInfo editorInfo;
                                // Enter on a single-line field, meaning the multi-line flag is
                                // clear, performs the editor action instead of inserting text.
                                if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER)
                                        && ((editorInfo = adaptor.e).inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0) {
                                    // The low eight bits of imeOptions are passed as the editor
                                    // action.
                                    adaptor.performEditorAction(editorInfo.imeOptions & 0xff);
                                    handled = true;
                                } else {
                                    int selectionStart = Selection.getSelectionStart(editable);
                                    int selectionEnd = Selection.getSelectionEnd(editable);
                                    int unicodeChar = event.getUnicodeChar();
                                    // Typing needs a valid selection and a printable character. A
                                    // unicodeChar of 0 means the key produces no character, so it
                                    // falls through to redispatch.
                                    if (selectionStart >= 0 && selectionEnd >= 0 && unicodeChar != 0) {
                                        int min = Math.min(selectionStart, selectionEnd);
                                        int max = Math.max(selectionStart, selectionEnd);
                                        adaptor.beginBatchEdit();
                                        // A non-empty selection is deleted first, so typed text
                                        // replaces it. For a selection from 5 to 2, the text from
                                        // 2 to 5 is removed and the character inserted at 2.
                                        if (min != max) {
                                            editable.delete(min, max);
                                        }
                                        // The cursor lands just after the inserted character. The
                                        // batch edit groups the delete, insert and selection
                                        // change into one update.
                                        editable.insert(min, String.valueOf((char) unicodeChar));
                                        int cursor = min + 1;
                                        adaptor.setSelection(cursor, cursor);
                                        adaptor.endBatchEdit();
                                        handled = true;
                                    }
                                }
                            }
                        }
                    } else {
                        handled = connection.sendKeyEvent(event);
                    }
                }
            }
            // Unhandled events go back through the root view. The set lets handleKeyEvent return
            // false for them instead of routing them to the responders again.
            if (!handled) {
                redispatched.add(event);
                ((HostView) host).getRootView().dispatchKeyEvent(event);
                // If the event is still in the set after dispatch, handleKeyEvent never saw it,
                // meaning another view consumed it first.
                if (redispatched.remove(event)) {
                    Log.w("KeyboardManager", "A redispatched key event was consumed before reaching KeyboardManager");
                }
            }
        }
    }

    @Override
    public Object resolveNull() {
        return null;
    }

    /**
     * Stores the newest layout per activity and notifies that activity's listeners. An equal
     * repeat of the stored layout is ignored, so listeners only see changes.
     */
    public void onLayoutChanged(Activity activity, WindowLayout layout) {
        WeakHashMap layouts = (WeakHashMap) this.tertiary;
        ReentrantLock lock = (ReentrantLock) this.secondary;
        lock.lock();
        try {
            // The lock guards only the map. Listeners are called after it is released, so a
            // listener cannot block other layout updates or deadlock on them.
            if (layout.equals((WindowLayout) layouts.get(activity))) {
                return;
            }
            // The WeakHashMap key is the activity, so its entry can be dropped once the activity
            // is no longer strongly reachable.
            layouts.put(activity, layout);
        } finally {
            lock.unlock();
        }
        // Only listeners whose activity equals this one get the layout, and each also caches it as
        // lastLayout.
        for (LayoutListener listener : ((LayoutBackend) ((LayoutTracker) this.primary).backend).listeners) {
            if (!listener.activity.equals(activity)) {
                continue;
            }
            listener.lastLayout = layout;
            listener.consumer.accept(layout);
        }
    }

    @Override
    public Uri getUri() {
        return (Uri) this.primary;
    }

    /**
     * Opens `url` in a custom tab when allowed, falling back to the in-app WebViewActivity. It
     * throws when no activity is attached, and returns false only when the web view activity
     * cannot be started.
     */
    public boolean launchUrl(String url, boolean useCustomTabs, WebViewSettings options, BrowserSettings browserSettings) {
        Map headers = options.headers;
        if ((Activity) this.tertiary == null) {
            throw new MissingActivityException();
        }
        // The headers are converted once and sent with either intent under the same extra key.
        Bundle bundle = toBundle(headers);
        customTabs: {
            // Any header outside the allowed four, compared in lower case, breaks out of this
            // block and uses the web view. For example, headers {"Accept", "Authorization"} skip
            // custom tabs.
            if (useCustomTabs) {
                // Custom tabs only support a small set of CORS-safelisted headers.
                for (String key : (Set<String>) headers.keySet()) {
                    String lowerKey = key.toLowerCase(Locale.US);
                    switch (lowerKey) {
                        case "accept":
                        case "content-language":
                        case "content-type":
                        case "accept-language":
                            continue;
                        default:
                            break customTabs;
                    }
                }
                Uri parse = Uri.parse(url);
                Context context = (Activity) this.tertiary;
                TabIntentBuilder builder = new TabIntentBuilder();
                // The title visibility extra is 1 when the title should show and 0 otherwise.
                int titleVisibility = browserSettings.showTitle ? 1 : 0;
                ((Intent) builder.intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", titleVisibility);
                TabIntent tabIntent = builder.build();
                Intent intent = (Intent) tabIntent.intent;
                intent.putExtra("com.android.browser.headers", bundle);
                // If no activity can handle the custom tab intent, the exception is swallowed and
                // control falls through to the web view path.
                try {
                    intent.setData(parse);
                    context.startActivity(intent, (Bundle) tabIntent.startBundle);
                    return true;
                } catch (ActivityNotFoundException e) {
                }
            }
        }
        // The web view path passes the JavaScript and DOM storage switches from `options` as
        // intent extras.
        Activity activity = (Activity) this.tertiary;
        boolean javaScriptEnabled = options.javaScriptEnabled;
        boolean domStorageEnabled = options.domStorageEnabled;
        int webViewState = WebViewActivity.e;
        Intent intent = new Intent(activity, WebViewActivity.class).putExtra("url", url).putExtra("enableJavaScript", javaScriptEnabled)
                .putExtra("enableDomStorage", domStorageEnabled).putExtra("com.android.browser.headers", bundle);
        try {
            ((Activity) this.tertiary).startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // false tells the caller no activity could display the URL at all.
            return false;
        }
    }

    @Override
    public void requestPermission() {}

    /**
     * Releases the TypedArray. No attribute getter on this instance may run after this.
     */
    public void recycleAttributes() {
        ((TypedArray) this.secondary).recycle();
    }

    @Override
    public Uri getSecondaryUri() {
        return (Uri) this.tertiary;
    }

    /**
     * A null name is rejected here, so build() can only report it missing when it was never set.
     */
    public void setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.primary = backendName;
    }

    /**
     * Answers "getDeviceInfo" with a map of build fields, emulator detection, system features,
     * disk and RAM sizes and version details. Every other method is reported as not implemented.
     */
    @Override
    public void onMethodCall(CallData methodCall, Reply result) {
        if (methodCall.method.equals("getDeviceInfo")) {
            HashMap hashMap = new HashMap();
            hashMap.put("board", Build.BOARD);
            hashMap.put("bootloader", Build.BOOTLOADER);
            String str = Build.BRAND;
            hashMap.put("brand", str);
            String str2 = Build.DEVICE;
            hashMap.put("device", str2);
            hashMap.put("display", Build.DISPLAY);
            String str3 = Build.FINGERPRINT;
            hashMap.put("fingerprint", str3);
            String str4 = Build.HARDWARE;
            hashMap.put("hardware", str4);
            hashMap.put("host", Build.HOST);
            hashMap.put("id", Build.ID);
            String str5 = Build.MANUFACTURER;
            hashMap.put("manufacturer", str5);
            String str6 = Build.MODEL;
            hashMap.put("model", str6);
            String str7 = Build.PRODUCT;
            hashMap.put("product", str7);
            // The user-visible device name is read only on API 25 and later. A missing setting is
            // sent as an empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                String deviceName = Settings.Global.getString((ContentResolver) this.tertiary, "device_name");
                if (deviceName == null) {
                    deviceName = "";
                }
                hashMap.put("name", deviceName);
            }
            // The ABI arrays are copied into lists so the reply holds list values rather than the
            // Build arrays.
            String[] abis32 = Build.SUPPORTED_32_BIT_ABIS;
            hashMap.put("supported32BitAbis", CollectionsKt.listOf(Arrays.copyOf(abis32, abis32.length)));
            String[] abis64 = Build.SUPPORTED_64_BIT_ABIS;
            hashMap.put("supported64BitAbis", CollectionsKt.listOf(Arrays.copyOf(abis64, abis64.length)));
            String[] abis = Build.SUPPORTED_ABIS;
            hashMap.put("supportedAbis", CollectionsKt.listOf(Arrays.copyOf(abis, abis.length)));
            hashMap.put("tags", Build.TAGS);
            hashMap.put("type", Build.TYPE);
            // Starts by assuming an emulator. The flag is cleared only when no brand, device,
            // fingerprint, hardware, model, manufacturer or product pattern matches.
            boolean z = true;
            // The brand test alone is not enough: both brand and device must start with "generic"
            // for this first check to match.
            if (!(StringsKt.startsWith(str, "generic", false) && StringsKt.startsWith(str2, "generic", false))) {
                if (!StringsKt.startsWith(str3, "generic", false) && !StringsKt.startsWith(str3, "unknown", false)) {
                    if (!StringsKt.contains(str4, "goldfish", false) && !StringsKt.contains(str4, "ranchu", false)) {
                        if (!StringsKt.contains(str6, "google_sdk", false) && !StringsKt.contains(str6, "Emulator", false) && !StringsKt.contains(str6, "Android SDK built for x86", false)) {
                            if (!StringsKt.contains(str5, "Genymotion", false)) {
                                if (!StringsKt.contains(str7, "sdk", false) && !StringsKt.contains(str7, "vbox86p", false) && !StringsKt.contains(str7, "emulator", false) && !StringsKt.contains(str7, "simulator", false)) {
                                    z = false;
                                }
                            }
                        }
                    }
                }
            }
            // The reply reports the inverse of the emulator flag.
            hashMap.put("isPhysicalDevice", Boolean.valueOf(!z));
            FeatureInfo[] featureInfoArr = ((PackageManager) this.primary).getSystemAvailableFeatures();
            ArrayList arrayList = new ArrayList();
            for (FeatureInfo info : featureInfoArr) {
                // Features with a null name are skipped, so "systemFeatures" holds only names.
                if (info.name != null) {
                    arrayList.add(info);
                }
            }
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object feature = arrayList.get(i);
                i++;
                arrayList2.add(((FeatureInfo) feature).name);
            }
            hashMap.put("systemFeatures", arrayList2);
            // Free and total sizes of the data directory are sent in bytes.
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            hashMap.put("freeDiskSize", Long.valueOf(statFs.getFreeBytes()));
            hashMap.put("totalDiskSize", Long.valueOf(statFs.getTotalBytes()));
            HashMap hashMap2 = new HashMap();
            int sdkInt = Build.VERSION.SDK_INT;
            hashMap2.put("baseOS", Build.VERSION.BASE_OS);
            hashMap2.put("previewSdkInt", Integer.valueOf(Build.VERSION.PREVIEW_SDK_INT));
            hashMap2.put("securityPatch", Build.VERSION.SECURITY_PATCH);
            hashMap2.put("codename", Build.VERSION.CODENAME);
            hashMap2.put("incremental", Build.VERSION.INCREMENTAL);
            hashMap2.put("release", Build.VERSION.RELEASE);
            hashMap2.put("sdkInt", Integer.valueOf(sdkInt));
            hashMap.put("version", hashMap2);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) this.secondary).getMemoryInfo(memoryInfo);
            hashMap.put("isLowRamDevice", Boolean.valueOf(memoryInfo.lowMemory));
            // RAM sizes are divided by 1048576 (1024·1024) to give MiB. For example, a totalMem of
            // 4294967296 is sent as 4096.
            hashMap.put("physicalRamSize", Long.valueOf(memoryInfo.totalMem / 1048576L));
            hashMap.put("availableRamSize", Long.valueOf(memoryInfo.availMem / 1048576L));
            result.success(hashMap);
            return;
        }
        result.notImplemented();
    }

    /**
     * Accepts key sizes of 16 or 32 bytes and stores them in `tertiary`. Other sizes are rejected
     * with the size given in bits; for example, 24 reports "Invalid key size 192".
     */
    public void checkKeySize(int size) throws InvalidAlgorithmParameterException {
        if (size == 16 || size == 32) {
            this.tertiary = Integer.valueOf(size);
            return;
        }
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", Integer.valueOf(size * 8)));
    }

    /**
     * Tag sizes from 10 to 16 inclusive are stored in `primary`. For example, 9 and 17 both throw.
     */
    public void checkTagSize(int size) throws GeneralSecurityException {
        if (size < 10 || 16 < size) {
            throw new GeneralSecurityException(Messages.withNumber(size, "Invalid tag size for AesCmacParameters: "));
        }
        this.primary = Integer.valueOf(size);
    }

    /**
     * Inserts a child at a visible index, or at the end for a negative index. The hidden flag is
     * recorded in the bucket before the view is added, so position mapping stays consistent.
     */
    public void addViewAt(View view, int index, boolean hidden) {
        ViewGroup recyclerView = (RecyclerView) ((ValueHolder) this.primary).value;
        int position = index < 0 ? recyclerView.getChildCount() : findPosition(index);
        ((ChildBucket) this.secondary).insert(position, hidden);
        // Hidden children are also put in the hidden list and hidden for accessibility.
        if (hidden) {
            attachView(view);
        }
        recyclerView.addView(view, position);
        RecyclerView.H(view);
    }

    // Converts the projective point (x, y, z) to its compressed byte form by inverting z.
    public byte[] toBytes() {
        long[] zInverse = new long[10];
        long[] x = new long[10];
        long[] y = new long[10];
        long[] z = (long[]) this.tertiary;
        long[] z2 = new long[10];
        long[] z9 = new long[10];
        long[] z11 = new long[10];
        long[] z2To5 = new long[10];
        long[] z2To10 = new long[10];
        long[] z2To20 = new long[10];
        long[] z2To50 = new long[10];
        long[] z2To100 = new long[10];
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        // Raises z to p−2, where p = 2^255−19, with a square-and-multiply chain. By Fermat's
        // little theorem the result is z's inverse. The named temporaries hold z^2, z^9, z^11 and
        // z^(2^k−1) for k = 5, 10, 20, 50 and 100.
        Curve25519Field.square(z2, z);
        Curve25519Field.square(t1, z2);
        Curve25519Field.square(t0, t1);
        Curve25519Field.multiply(z9, t0, z);
        Curve25519Field.multiply(z11, z9, z2);
        Curve25519Field.square(t0, z11);
        // z^22·z^9 = z^31 = z^(2^5−1).
        Curve25519Field.multiply(z2To5, t0, z9);
        Curve25519Field.square(t0, z2To5);
        Curve25519Field.square(t1, t0);
        Curve25519Field.square(t0, t1);
        Curve25519Field.square(t1, t0);
        Curve25519Field.square(t0, t1);
        Curve25519Field.multiply(z2To10, t0, z2To5);
        Curve25519Field.square(t0, z2To10);
        Curve25519Field.square(t1, t0);
        // `step` is reused by the later loop at 1016, which must start from 2 to give 48 more
        // squarings.
        int step = 2;
        for (int i = 2; i < 10; i += 2) {
            Curve25519Field.square(t0, t1);
            Curve25519Field.square(t1, t0);
        }
        // Ten squarings of z^(2^10−1) times itself give z^(2^20−1).
        Curve25519Field.multiply(z2To20, t1, z2To10);
        Curve25519Field.square(t0, z2To20);
        Curve25519Field.square(t1, t0);
        for (int i = 2; i < 20; i += 2) {
            Curve25519Field.square(t0, t1);
            Curve25519Field.square(t1, t0);
        }
        Curve25519Field.multiply(t0, t1, z2To20);
        Curve25519Field.square(t1, t0);
        Curve25519Field.square(t0, t1);
        for (int i = 2; i < 10; i += 2) {
            Curve25519Field.square(t1, t0);
            Curve25519Field.square(t0, t1);
        }
        // After 20 squarings to z^(2^40−1), ten more and a multiply give z^(2^50−1).
        Curve25519Field.multiply(z2To50, t0, z2To10);
        Curve25519Field.square(t0, z2To50);
        Curve25519Field.square(t1, t0);
        for (int i = 2; i < 50; i += 2) {
            Curve25519Field.square(t0, t1);
            Curve25519Field.square(t1, t0);
        }
        // Fifty squarings and a multiply give z^(2^100−1).
        Curve25519Field.multiply(z2To100, t1, z2To50);
        Curve25519Field.square(t1, z2To100);
        Curve25519Field.square(t0, t1);
        for (int i = 2; i < 100; i += 2) {
            Curve25519Field.square(t1, t0);
            Curve25519Field.square(t0, t1);
        }
        // One hundred squarings give z^(2^200−1).
        Curve25519Field.multiply(t1, t0, z2To100);
        Curve25519Field.square(t0, t1);
        Curve25519Field.square(t1, t0);
        for (; step < 50; step += 2) {
            Curve25519Field.square(t0, t1);
            Curve25519Field.square(t1, t0);
        }
        // Fifty squarings give z^(2^250−1).
        Curve25519Field.multiply(t0, t1, z2To50);
        Curve25519Field.square(t1, t0);
        Curve25519Field.square(t0, t1);
        Curve25519Field.square(t1, t0);
        Curve25519Field.square(t0, t1);
        Curve25519Field.square(t1, t0);
        // Five squarings make z^(2^255−32), and multiplying by z^11 gives z^(2^255−21) = z^(p−2).
        Curve25519Field.multiply(zInverse, t1, z11);
        // Affine x and y are the projective coordinates times the inverse of z.
        Curve25519Field.multiply(x, (long[]) this.primary, zInverse);
        Curve25519Field.multiply(y, (long[]) this.secondary, zInverse);
        byte[] bytes = Curve25519Field.toBytes(y);
        byte last = bytes[31];
        // The parity of the first byte of x's encoding is XORed into bit 7 of byte 31, so the
        // 32-byte y encoding also carries x's sign.
        bytes[31] = (byte) ((Curve25519Field.toBytes(x)[0] & 1) << 7 ^ last);
        return bytes;
    }

    /**
     * Kind 4 builds a CompositeService from its three sources. Every other kind builds a
     * RuntimeInstance with new clocks and the scheduler, uploader and initializer from its slots.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 4:
                {
                    ContextHolder contextHolder = (ContextHolder) ((ObjectSource) this.primary).get();
                    ServiceInput serviceInput = (ServiceInput) ((ObjectSource) this.secondary).get();
                    DataStoreHandle dataStore = (DataStoreHandle) ((ObjectSource) this.tertiary).get();
                    return new CompositeService(contextHolder, serviceInput, dataStore);
                }
            default:
                {
                    WallClock wallClock = new WallClock(14);
                    UptimeClock uptimeClock = new UptimeClock(14);
                    WorkScheduler scheduler = (WorkScheduler) ((ProxyApiRegistrar) this.primary).get();
                    com.google.android.gms.internal.consent_sdk.d_2 uploader = (com.google.android.gms.internal.consent_sdk.d_2) ((LazySource) this.secondary)
                            .get();
                    SetupInitializer initializer = (SetupInitializer) ((SetupInitializer) this.tertiary).get();
                    return new RuntimeInstance(wallClock, uptimeClock, scheduler, uploader, initializer);
                }
        }
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    /**
     * Re-attaches a detached child at a visible index, or at the end for a negative index,
     * recording its hidden state as addViewAt does.
     */
    public void attachViewAt(View view, int index, ViewGroup.LayoutParams layoutParams, boolean hidden) {
        RecyclerView recyclerView = (RecyclerView) ((ValueHolder) this.primary).value;
        int childCount = index < 0 ? recyclerView.getChildCount() : findPosition(index);
        ((ChildBucket) this.secondary).insert(childCount, hidden);
        if (hidden) {
            attachView(view);
        }
        ItemHolder childViewHolderInt = RecyclerView.H(view);
        if (childViewHolderInt != null) {
            // Only a child flagged as temporarily detached, or one that shouldIgnore, may be
            // attached. The flag is cleared so a later detach is allowed.
            if (childViewHolderInt.isTmpDetached() || childViewHolderInt.shouldIgnore()) {
                childViewHolderInt.flags = ~ItemHolder.FLAG_TMP_DETACHED & childViewHolderInt.flags;
            } else {
                throw new IllegalArgumentException("Called attach on a child which is not detached: " + childViewHolderInt + recyclerView.x());
            }
        }
        RecyclerView.a(recyclerView, view, childCount, layoutParams);
    }

    /**
     * Registers an ad under its id. A second ad under an id already holding a non-null ad throws;
     * for example, putAd(a, 5) followed by putAd(b, 5) fails.
     */
    public void putAd(AdUnit adapter, int adId) {
        if (((HashMap) this.secondary).get(Integer.valueOf(adId)) == null) {
            ((HashMap) this.secondary).put(Integer.valueOf(adId), adapter);
        } else {
            throw new IllegalArgumentException(String.format("Ad for following adId already exists: %d", Integer.valueOf(adId)));
        }
    }

    /**
     * Runs `block` for a billing client and waits through `continuation` for it to resume. The
     * operation is tracked as a request only when `client` is still the live connection's client;
     * otherwise it resumes at once with an exception.
     */
    public Object runOnce(Object client, Function1<Object, Object> block, Resumable continuation) {
        // The waiter is made cancellable before the request is registered, so a cancellation in
        // between is seen by the isActive check below.
        CancellableWaiter waiter = new CancellableWaiter(1, ContinuationHelpers.intercepted(continuation));
        waiter.initCancellability();
        ConnectionRequest request = null;
        // The reference is filled after registration so the resume handler can find the request to
        // clean up.
        AtomicReference reference = new AtomicReference<>(null);
        ContinuationRunner resumeHandler = new ContinuationRunner(reference, this, 1, false);
        ResumeOnce resumeOnce = new ResumeOnce(waiter, resumeHandler);
        OperationCallback callback = new OperationCallback(resumeOnce, 1);
        // Registration happens under the same lock that claimCompletion and drainMatching use,
        // with the live connection's generation recorded.
        synchronized (this.primary) {
            ActiveStoreConnection activeStoreConnection = (ActiveStoreConnection) ((ConnectionSource) this.secondary).invoke();
            if (activeStoreConnection.client == client) {
                request = new ConnectionRequest(client, activeStoreConnection.generation, callback);
                ((LinkedHashSet) this.tertiary).add(request);
            }
        }
        if (request == null) {
            resumeOnce.resumeWithException(new IapException("Billing connection changed before the operation could start"));
        } else {
            reference.set(request);
            // A waiter cancelled after registration has its request removed and `block` is never
            // called.
            if (!waiter.isActive()) {
                synchronized (this.primary) {
                    ((LinkedHashSet) this.tertiary).remove(request);
                }
            } else {
                // The runner completes through the claim path and the two callbacks resume
                // `resumeOnce`, so the waiter resumes at most once.
                ResumeHandler runner = new ResumeHandler(new ContinuationRunner(0, this, request), new ResumeCallback(this, request, resumeOnce, 0), new ResumeCallback(this, request, resumeOnce, 1));
                try {
                    block.invoke(runner);
                } catch (Throwable e) {
                    // An Error is rethrown after the request is removed. Other throwables are
                    // passed to ResumeHandler.fail, which reports them through the runner.
                    if (e instanceof Error) {
                        synchronized (this.primary) {
                            ((LinkedHashSet) this.tertiary).remove(request);
                        }
                        throw e;
                    }
                    ResumeHandler.fail(runner, e);
                }
            }
        }
        // getResult either returns the finished value or suspends until one of the resume paths
        // completes the waiter.
        return waiter.getResult();
    }

    /**
     * Unhides a child that is in the hidden list and restores the accessibility importance saved
     * when it was hidden. Views not in the list are left alone.
     */
    public void removeView(View view) {
        if (((ArrayList) this.tertiary).remove(view)) {
            ValueHolder holder = (ValueHolder) this.primary;
            ItemHolder childViewHolderInt = RecyclerView.H(view);
            if (childViewHolderInt != null) {
                RecyclerView recyclerView = (RecyclerView) holder.value;
                int importance = childViewHolderInt.savedImportance;
                // When K() returns true, the restore is stored as pendingImportance and the holder
                // queued on p0, as attachView does.
                if (recyclerView.K()) {
                    childViewHolderInt.pendingImportance = importance;
                    recyclerView.p0.add(childViewHolderInt);
                } else {
                    View itemView = childViewHolderInt.itemView;
                    Field field = AccessibilityFields.cachedField;
                    itemView.setImportantForAccessibility(importance);
                }
                // The saved value is cleared so a later hide saves afresh.
                childViewHolderInt.savedImportance = 0;
            }
        }
    }

    /**
     * Builds a SIV key from parameters, key material and an optional id. Key size must equal the
     * material length, and an id must be set exactly when the parameters require one. The variant
     * picks an empty, legacy or tink output prefix. It throws IllegalArgumentException when either
     * input is missing.
     */
    public SivSecretKey buildAesSivKey() throws GeneralSecurityException {
        SivConfig aesSivParameters = (SivConfig) this.primary;
        if (aesSivParameters != null) {
            ValueHolder keyMaterial = (ValueHolder) this.secondary;
            if (keyMaterial != null) {
                // The size check runs before the id checks, so a wrong-length key reports a size
                // mismatch first.
                if (aesSivParameters.keySize != ((ByteSequence) keyMaterial.value).data.length) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                if (aesSivParameters.hasIdRequirement() && (Integer) this.tertiary == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (!((SivConfig) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                SivVariant variant = ((SivConfig) this.primary).variant;
                ByteSequence prefix;
                // This variant has no LEGACY case; only CRUNCHY gets the legacy prefix.
                if (variant == SivVariant.NO_PREFIX) {
                    prefix = OutputPrefix.EMPTY;
                } else if (variant == SivVariant.CRUNCHY) {
                    prefix = OutputPrefix.legacyPrefix((Integer) this.tertiary);
                } else {
                    if (variant != SivVariant.TINK) {
                        throw new IllegalStateException("Unknown AesSivParameters.Variant: " + ((SivConfig) this.primary).variant);
                    }
                    prefix = OutputPrefix.tinkPrefix((Integer) this.tertiary);
                }
                return new SivSecretKey((SivConfig) this.primary, (ValueHolder) this.secondary, prefix, (Integer) this.tertiary);
            }
        }
        throw new IllegalArgumentException("Cannot build without parameters and/or key material");
    }

    /**
     * Follows the same checks as buildAesSivKey, but LEGACY and CRUNCHY both use the legacy
     * prefix, and missing inputs throw GeneralSecurityException.
     */
    public CmacSecretKey buildAesCmacKey() throws GeneralSecurityException {
        CmacConfig aesCmacParameters = (CmacConfig) this.primary;
        if (aesCmacParameters != null) {
            ValueHolder keyMaterial = (ValueHolder) this.secondary;
            if (keyMaterial != null) {
                if (aesCmacParameters.keySize != ((ByteSequence) keyMaterial.value).data.length) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                if (aesCmacParameters.hasIdRequirement() && (Integer) this.tertiary == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (!((CmacConfig) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                CmacVariant variant = ((CmacConfig) this.primary).variant;
                ByteSequence prefix;
                if (variant == CmacVariant.NO_PREFIX) {
                    prefix = OutputPrefix.EMPTY;
                } else if (variant != CmacVariant.LEGACY && variant != CmacVariant.CRUNCHY) {
                    if (variant != CmacVariant.TINK) {
                        throw new IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + ((CmacConfig) this.primary).variant);
                    }
                    prefix = OutputPrefix.tinkPrefix((Integer) this.tertiary);
                } else {
                    prefix = OutputPrefix.legacyPrefix((Integer) this.tertiary);
                }
                return new CmacSecretKey((CmacConfig) this.primary, (ValueHolder) this.secondary, prefix, (Integer) this.tertiary);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    /**
     * Builds CmacConfig from the values set by checkKeySize (`tertiary`) and checkTagSize
     * (`primary`) and the variant in `secondary`. The first unset value, checked in that order, is
     * named in the exception.
     */
    public CmacConfig buildHmacParameters() throws GeneralSecurityException {
        Integer keySize = (Integer) this.tertiary;
        if (keySize != null) {
            Integer tagSize = (Integer) this.primary;
            if (tagSize != null) {
                CmacVariant variant = (CmacVariant) this.secondary;
                if (variant != null) {
                    return new CmacConfig(keySize, tagSize, variant);
                }
                throw new GeneralSecurityException("variant not set");
            }
            throw new GeneralSecurityException("tag size not set");
        }
        throw new GeneralSecurityException("key size not set");
    }

    /**
     * Same pattern as buildAesCmacKey for HMAC parameters and material.
     */
    public HmacSecretKey buildHmacKey() throws GeneralSecurityException {
        HmacConfig hmacParameters = (HmacConfig) this.primary;
        if (hmacParameters != null) {
            ValueHolder keyMaterial = (ValueHolder) this.secondary;
            if (keyMaterial != null) {
                if (hmacParameters.keySize != ((ByteSequence) keyMaterial.value).data.length) {
                    throw new GeneralSecurityException("Key size mismatch");
                }
                if (hmacParameters.hasIdRequirement() && (Integer) this.tertiary == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (!((HmacConfig) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                HmacVariant variant = ((HmacConfig) this.primary).variant;
                ByteSequence prefix;
                if (variant == HmacVariant.NO_PREFIX) {
                    prefix = OutputPrefix.EMPTY;
                } else if (variant != HmacVariant.LEGACY && variant != HmacVariant.CRUNCHY) {
                    if (variant != HmacVariant.TINK) {
                        throw new IllegalStateException("Unknown HmacParameters.Variant: " + ((HmacConfig) this.primary).variant);
                    }
                    prefix = OutputPrefix.tinkPrefix((Integer) this.tertiary);
                } else {
                    prefix = OutputPrefix.legacyPrefix((Integer) this.tertiary);
                }
                return new HmacSecretKey((HmacConfig) this.primary, (ValueHolder) this.secondary, prefix, (Integer) this.tertiary);
            }
        }
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
    }

    /**
     * Collects the names of missing required values into one message. For example, with both unset
     * it throws "Missing required properties: backendName priority"; the byte payload in
     * `secondary` may stay null.
     */
    public SendContext build() {
        String str = "";
        String str2 = (String) this.primary;
        if (str2 == null) {
            str = str + " backendName";
        }
        if (((PriorityLevel) this.tertiary) == null) {
            str = str + " priority";
        }
        if (str.isEmpty()) {
            return new SendContext(str2, (byte[]) this.secondary, (PriorityLevel) this.tertiary);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    /**
     * Returns a request holding the current id, spec and tags, then resets the builder with a new
     * random id and a copied spec. That lets the builder be reused without later edits changing
     * the request just returned.
     */
    public BuiltRequest buildWorkRequest() {
        UUID uuid = (UUID) this.primary;
        JobSpec spec = (JobSpec) this.secondary;
        HashSet tags = (HashSet) this.tertiary;
        BuiltRequest workRequest = new BuiltRequest();
        workRequest.id = uuid;
        workRequest.spec = spec;
        workRequest.tags = tags;
        JobConstraints constraints = spec.constraints;
        // Content URI triggers, battery-not-low, charging and device-idle count as unsupported for
        // expedited work; network and storage do not.
        boolean hasUnsupportedConstraints = constraints.contentUriTriggers.triggers.size() > 0 || constraints.requiresBatteryNotLow
                || constraints.requiresCharging || constraints.requiresDeviceIdle;
        boolean expedited = ((JobSpec) this.secondary).expedited;
        if (expedited && hasUnsupportedConstraints) {
            throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
        }
        this.primary = UUID.randomUUID();
        JobSpec oldSpec = (JobSpec) this.secondary;
        // The defaults set here are overwritten by the copy below wherever the old spec has a
        // value.
        JobSpec newSpec = new JobSpec();
        newSpec.state = 1;
        InputData emptyData = InputData.EMPTY;
        newSpec.output = emptyData;
        newSpec.input = emptyData;
        newSpec.constraints = JobConstraints.NONE;
        newSpec.backoffPolicy = 1;
        newSpec.backoffDelayDuration = 30000L;
        newSpec.scheduleRequestedAt = -1L;
        newSpec.outOfQuotaPolicy = 1;
        newSpec.id = oldSpec.id;
        newSpec.workerClassName = oldSpec.workerClassName;
        newSpec.state = oldSpec.state;
        newSpec.inputMergerClassName = oldSpec.inputMergerClassName;
        // Input and output data are wrapped in new InputData objects, but the content URI triggers
        // are assigned from the old constraints as the same object.
        newSpec.input = new InputData(oldSpec.input);
        newSpec.output = new InputData(oldSpec.output);
        newSpec.initialDelay = oldSpec.initialDelay;
        newSpec.intervalDuration = oldSpec.intervalDuration;
        newSpec.flexDuration = oldSpec.flexDuration;
        JobConstraints oldConstraints = oldSpec.constraints;
        JobConstraints copiedConstraints = new JobConstraints(0);
        copiedConstraints.requiredNetworkType = 1;
        copiedConstraints.triggerContentUpdateDelay = -1L;
        copiedConstraints.triggerMaxContentDelay = -1L;
        copiedConstraints.contentUriTriggers = new UriTriggers();
        copiedConstraints.requiresCharging = oldConstraints.requiresCharging;
        copiedConstraints.requiresDeviceIdle = oldConstraints.requiresDeviceIdle;
        copiedConstraints.requiredNetworkType = oldConstraints.requiredNetworkType;
        copiedConstraints.requiresBatteryNotLow = oldConstraints.requiresBatteryNotLow;
        copiedConstraints.requiresStorageNotLow = oldConstraints.requiresStorageNotLow;
        copiedConstraints.contentUriTriggers = oldConstraints.contentUriTriggers;
        newSpec.constraints = copiedConstraints;
        newSpec.runAttemptCount = oldSpec.runAttemptCount;
        newSpec.backoffPolicy = oldSpec.backoffPolicy;
        newSpec.backoffDelayDuration = oldSpec.backoffDelayDuration;
        newSpec.periodStartTime = oldSpec.periodStartTime;
        newSpec.minimumRetentionDuration = oldSpec.minimumRetentionDuration;
        newSpec.scheduleRequestedAt = oldSpec.scheduleRequestedAt;
        newSpec.expedited = oldSpec.expedited;
        newSpec.outOfQuotaPolicy = oldSpec.outOfQuotaPolicy;
        // The copy becomes the builder's spec, and its id is replaced by the new random UUID
        // string.
        this.secondary = newSpec;
        newSpec.id = ((UUID) this.primary).toString();
        return workRequest;
    }

    /**
     * Builds an ECDSA verify key. The parameters and public point must be set, and the point must
     * lie on the parameters' curve before the id requirement and prefix rules are applied.
     */
    public EcdsaVerifyKey buildEcdsaKey() throws GeneralSecurityException {
        EcdsaConfig parameters = (EcdsaConfig) this.primary;
        if (parameters == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        }
        ECPoint p = (ECPoint) this.secondary;
        if (p == null) {
            throw new GeneralSecurityException("Cannot build without public point");
        }
        EllipticCurvesUtil.checkPointOnCurve(p, parameters.curve.spec.getCurve());
        if (((EcdsaConfig) this.primary).hasIdRequirement() && (Integer) this.tertiary == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!((EcdsaConfig) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        EcdsaVariant variant = ((EcdsaConfig) this.primary).variant;
        ByteSequence prefix;
        if (variant == EcdsaVariant.NO_PREFIX) {
            prefix = OutputPrefix.EMPTY;
        } else if (variant != EcdsaVariant.LEGACY && variant != EcdsaVariant.CRUNCHY) {
            if (variant != EcdsaVariant.TINK) {
                throw new IllegalStateException("Unknown EcdsaParameters.Variant: " + ((EcdsaConfig) this.primary).variant);
            }
            prefix = OutputPrefix.tinkPrefix((Integer) this.tertiary);
        } else {
            prefix = OutputPrefix.legacyPrefix((Integer) this.tertiary);
        }
        return new EcdsaVerifyKey((EcdsaConfig) this.primary, (ECPoint) this.secondary, prefix, (Integer) this.tertiary);
    }

    /**
     * Builds an RSA PKCS#1 verify key. The modulus bit length must equal the parameters' modulus
     * size exactly; for example, a 2047-bit modulus fails against a size of 2048.
     */
    public Pkcs1VerifyKey buildRsaSsaPkcs1Key() throws GeneralSecurityException {
        if ((Pkcs1Config) this.primary == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        }
        BigInteger n = (BigInteger) this.secondary;
        if (n == null) {
            throw new GeneralSecurityException("Cannot build without modulus");
        }
        int bitLength = n.bitLength();
        Pkcs1Config rsaSsaPkcs1Parameters = (Pkcs1Config) this.primary;
        int modulusSize = rsaSsaPkcs1Parameters.modulusSize;
        if (bitLength != modulusSize) {
            throw new GeneralSecurityException(Messages.withNumbers(bitLength, modulusSize, "Got modulus size ", ", but parameters requires modulus size "));
        }
        if (rsaSsaPkcs1Parameters.hasIdRequirement() && (Integer) this.tertiary == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!((Pkcs1Config) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        Pkcs1Variant variant = ((Pkcs1Config) this.primary).variant;
        ByteSequence prefix;
        if (variant == Pkcs1Variant.NO_PREFIX) {
            prefix = OutputPrefix.EMPTY;
        } else if (variant != Pkcs1Variant.LEGACY && variant != Pkcs1Variant.CRUNCHY) {
            if (variant != Pkcs1Variant.TINK) {
                throw new IllegalStateException("Unknown RsaSsaPkcs1Parameters.Variant: " + ((Pkcs1Config) this.primary).variant);
            }
            prefix = OutputPrefix.tinkPrefix((Integer) this.tertiary);
        } else {
            prefix = OutputPrefix.legacyPrefix((Integer) this.tertiary);
        }
        return new Pkcs1VerifyKey((Pkcs1Config) this.primary, (BigInteger) this.secondary, prefix, (Integer) this.tertiary);
    }

    /**
     * Same checks as buildRsaSsaPkcs1Key, for PSS parameters.
     */
    public PssVerifyKey buildRsaSsaPssKey() throws GeneralSecurityException {
        if ((PssConfig) this.primary == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        }
        BigInteger n = (BigInteger) this.secondary;
        if (n == null) {
            throw new GeneralSecurityException("Cannot build without modulus");
        }
        int bitLength = n.bitLength();
        PssConfig rsaSsaPssParameters = (PssConfig) this.primary;
        int modulusSize = rsaSsaPssParameters.modulusSize;
        if (bitLength != modulusSize) {
            throw new GeneralSecurityException(Messages.withNumbers(bitLength, modulusSize, "Got modulus size ", ", but parameters requires modulus size "));
        }
        if (rsaSsaPssParameters.hasIdRequirement() && (Integer) this.tertiary == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!((PssConfig) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        PssVariant variant = ((PssConfig) this.primary).variant;
        ByteSequence prefix;
        if (variant == PssVariant.NO_PREFIX) {
            prefix = OutputPrefix.EMPTY;
        } else if (variant != PssVariant.LEGACY && variant != PssVariant.CRUNCHY) {
            if (variant != PssVariant.TINK) {
                throw new IllegalStateException("Unknown RsaSsaPssParameters.Variant: " + ((PssConfig) this.primary).variant);
            }
            prefix = OutputPrefix.tinkPrefix((Integer) this.tertiary);
        } else {
            prefix = OutputPrefix.legacyPrefix((Integer) this.tertiary);
        }
        return new PssVerifyKey((PssConfig) this.primary, (BigInteger) this.secondary, prefix, (Integer) this.tertiary);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 29:
                // For kind 29, prints the bucket followed by the number of hidden children.
                return ((ChildBucket) this.secondary).toString() + ", hidden list:" + ((ArrayList) this.tertiary).size();
            default:
                return super.toString();
        }
    }

    /**
     * Detaches the child at a visible index. The bucket entry is removed first, then the holder is
     * flagged as temporarily detached so attachViewAt will accept it again.
     */
    public void detachViewAt(int index) {
        int findPosition = findPosition(index);
        ((ChildBucket) this.secondary).remove(findPosition);
        RecyclerView recyclerView = (RecyclerView) ((ValueHolder) this.primary).value;
        View childAt = recyclerView.getChildAt(findPosition);
        if (childAt != null) {
            ItemHolder childViewHolderInt = RecyclerView.H(childAt);
            if (childViewHolderInt != null) {
                // A child already flagged as detached throws, unless shouldIgnore is true.
                if (!childViewHolderInt.isTmpDetached() || childViewHolderInt.shouldIgnore()) {
                    childViewHolderInt.addFlags(ItemHolder.FLAG_TMP_DETACHED);
                } else {
                    throw new IllegalArgumentException("called detach on an already detached child " + childViewHolderInt + recyclerView.x());
                }
            }
        }
        RecyclerView.b(recyclerView, findPosition);
    }

    /**
     * Performs a blocking GET on the URL from `primary` with query parameters from `secondary` and
     * headers from `tertiary`, returning the status code and body.
     */
    public HttpResponse executeGet() throws IOException {
        // Checks the calling thread before any network work starts.
        ThreadGuards.checkBlockingThread();
        String body = null;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        try {
            String url = buildQuery((String) this.primary, (HashMap) this.secondary);
            String message = "GET Request URL: " + url;
            // The full request URL is logged only when verbose logging is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            connection = (HttpsURLConnection) new URL(url).openConnection();
            // Both the read and connect timeouts are 10000 ms.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.tertiary).entrySet()) {
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            connection.connect();
            int responseCode = connection.getResponseCode();
            // HttpURLConnection throws from getInputStream for error statuses, so those responses
            // surface as an IOException after the cleanup below rather than as a returned status.
            stream = connection.getInputStream();
            if (stream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                // The body is read as UTF-8 in 8192-char chunks until end of stream.
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();
                while (true) {
                    int read = reader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    builder.append(buffer, 0, read);
                }
                body = builder.toString();
            }
            return new HttpResponse(responseCode, body, 6);
        } finally {
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Maps a visible index to the real child index before fetching.
     */
    public View getChildAtIndex(int index) {
        return ((RecyclerView) ((ValueHolder) this.primary).value).getChildAt(findPosition(index));
    }

    /**
     * Children minus hidden ones; for example, 5 children with 2 hidden gives 3.
     */
    public int getVisibleChildCount() {
        return ((RecyclerView) ((ValueHolder) this.primary).value).getChildCount() - ((ArrayList) this.tertiary).size();
    }

    /**
     * Generic constructor used by the field-element and key builders, filling all three slots
     * directly.
     */
    public PluginBridge(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Kind 7 holds a base URL and query parameters, plus an empty header map that putParam fills
     * before executeGet.
     */
    public PluginBridge(String str, HashMap hashMap) {
        this.kind = 7;
        this.primary = str;
        this.secondary = hashMap;
        this.tertiary = new HashMap();
    }

    /**
     * Kind 29 wraps a RecyclerView holder with a bucket of hidden flags per child and the list of
     * hidden views.
     */
    public PluginBridge(ValueHolder recyclerViewWrapper) {
        this.kind = 29;
        this.primary = recyclerViewWrapper;
        this.secondary = new ChildBucket();
        this.tertiary = new ArrayList();
    }

    /**
     * Kind 3 keeps the channel and an empty id-to-ad map used by putAd and sendPaidEvent.
     */
    public PluginBridge(CallChannel channel) {
        this.kind = 3;
        this.tertiary = channel;
        this.secondary = new HashMap();
    }

    public PluginBridge(Context context) {
        this.kind = 18;
        ContextHelper contextHelper = new ContextHelper(context, 20);
        this.primary = context;
        this.secondary = contextHelper;
    }

    /**
     * Kind 12 shares `lock` with its callers and tracks pending connection requests in insertion
     * order.
     */
    public PluginBridge(Object lock, ConnectionSource connectionSource) {
        this.kind = 12;
        this.primary = lock;
        this.secondary = connectionSource;
        this.tertiary = new LinkedHashSet();
    }

    public PluginBridge(Runnable runnable) {
        this.kind = 5;
        this.secondary = new CopyOnWriteArrayList();
        this.tertiary = new HashMap();
        this.primary = runnable;
    }

    /**
     * Kind 1 pairs a context with the TypedArray its attribute getters read.
     */
    public PluginBridge(Context context, TypedArray typedArray) {
        this.kind = 1;
        this.primary = context;
        this.secondary = typedArray;
    }

    /**
     * Creates three zeroed ten-limb coordinates.
     */
    public PluginBridge() {
        this(new long[10], new long[10], new long[10], 6);
    }

    /**
     * Copies each coordinate array, so changes to one instance do not show in the other.
     */
    public PluginBridge(PluginBridge other) {
        this.kind = 6;
        this.primary = Arrays.copyOf((long[]) other.primary, 10);
        this.secondary = Arrays.copyOf((long[]) other.secondary, 10);
        this.tertiary = Arrays.copyOf((long[]) other.tertiary, 10);
    }

    /**
     * Starts from zeroed coordinates and fills them with assignProduct.
     */
    public PluginBridge(NativeLibEntry entry) {
        this();
        assignProduct(this, entry);
    }

    /**
     * Kind 19 builds the responder array with the channel responder first; getKeyboardState
     * depends on that order. It also registers itself as the keyboard channel's handler.
     */
    public PluginBridge(KeyboardHost host) {
        this.kind = 19;
        this.secondary = new HashSet();
        this.tertiary = host;
        HostView hostView = (HostView) host;
        this.primary = new KeyResponder[]{new ChannelResponder(hostView.getBinaryMessenger()),
                new NativeLibEntry(new PlatformBridge(hostView.getBinaryMessenger()))};
        new KeyboardChannel(hostView.getBinaryMessenger()).handler = this;
    }

    /** Kind 19: the keys held down (physical to logical), as "flutter/keyboard" getKeyboardState reports. */
    public Map<Long, Long> getKeyboardState() {
        return ((ChannelResponder) ((KeyResponder[]) this.primary)[0]).getPressedState();
    }

    /**
     * Kind 24 starts a work request for `type` with a random id, a spec naming the class, the
     * class name as a tag and the overwriting input merger.
     */
    public PluginBridge(Class type) {
        this.kind = 24;
        HashSet tags = new HashSet();
        this.tertiary = tags;
        this.primary = UUID.randomUUID();
        this.secondary = new JobSpec(((UUID) this.primary).toString(), type.getName());
        tags.add(type.getName());
        ((JobSpec) this.secondary).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    /**
     * Kind 14 keeps the tracker with a lock and a weak per-activity layout map for
     * onLayoutChanged.
     */
    public PluginBridge(LayoutTracker tracker) {
        this.kind = 14;
        this.primary = tracker;
        this.secondary = new ReentrantLock();
        this.tertiary = new WeakHashMap();
    }

    /**
     * Kind 23 leaves `tertiary` null until getGroupValues first fills it.
     */
    public PluginBridge(Matcher matcher, CharSequence charSequence) {
        this.kind = 23;
        this.primary = matcher;
        this.secondary = new MatchGroups(this);
    }
}

/*
 * Combines static ad-load entry points with indexed instances that each read one measurement
 * configuration flag. Each load method throws IllegalStateException while gt0.b is set. Otherwise
 * it takes a dispatcher (T2) and base parameters (c) from the component held in gt0.a, builds a
 * loader for its format, and passes a task pairing that loader with the caller's callback to the
 * dispatcher. The native path first builds a NativeAdRequest and rejects bad ad-type combinations
 * through the callback, before it checks gt0.b. Instance behaviour depends only on the index fixed
 * at construction: getValue switches on it, and the other interface methods ignore it.
 */
package app.flags;

import ads_mobile_sdk.at2;
import ads_mobile_sdk.dd0;
import ads_mobile_sdk.dr2;
import ads_mobile_sdk.fb0;
import ads_mobile_sdk.fb1;
import ads_mobile_sdk.ft2;
import ads_mobile_sdk.gk2;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.is2;
import ads_mobile_sdk.mt0;
import ads_mobile_sdk.ni1;
import ads_mobile_sdk.ns2;
import ads_mobile_sdk.od0;
import ads_mobile_sdk.pg;
import ads_mobile_sdk.pk2;
import ads_mobile_sdk.pt0;
import ads_mobile_sdk.sd0;
import ads_mobile_sdk.tt0;
import ads_mobile_sdk.uc1;
import ads_mobile_sdk.ug;
import ads_mobile_sdk.um2;
import ads_mobile_sdk.vt0;

import android.os.Bundle;

import androidx.webkit.WebViewStartUpResult;

import ads.AdChoicesPlacement;
import ads.AdRequest;
import common.BaseRequest;
import ads.ErrorCode;
import ads.LoadError;
import ads.VideoOptions;

import async.AsyncMapper;
import com.google.common.util.concurrent.ListenableFuture;

import app.ads.banner.AdSize;

import com.google.common.util.concurrent.Futures;

import callbacks.AppOpenLoadCallback;
import callbacks.RewardedInterstitialLoadCallback;
import callbacks.RewardedLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import core.Component;
import core.ComponentBuilder;
import core.ErrorMessages;

import com.google.android.gms.internal.measurement.a6_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.d5;
import com.google.android.gms.internal.measurement.f5_2;
import com.google.android.gms.internal.measurement.g5_2;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.l5_2;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.internal.measurement.n5_2;
import com.google.android.gms.internal.measurement.o5_2;
import com.google.android.gms.internal.measurement.p5_2;
import com.google.android.gms.internal.measurement.q5_2;
import com.google.android.gms.internal.measurement.r5_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.t5_2;
import com.google.android.gms.internal.measurement.y5_2;
import com.google.android.gms.internal.measurement.z5_2;

import features.FeatureFlags;

import functions.AsyncBlock;

import loaders.NativeLoadCallback;

import nativeads.AspectRatio;
import nativeads.NativeAdRequest;
import nativeads.NativeAdType;
import nativeads.NativeLoadTask;
import nativeads.NativeRequestSpec;

import options.NativeOptions;

import state.Feature;
import state.FeatureListener;

import com.google.common.base.Function;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface;

/**
 * One class serves many interfaces, so a single instance can be handed out as a flag provider, a
 * Guava Function, an AsyncMapper, a FeatureListener or a WebView start-up and speculative-loading
 * config. Only getValue varies between instances.
 */
public final class FlagSupplier
        implements FlagProvider,
                WebViewStartUpResult,
                Function<Object, Object>,
                SpeculativeLoadingConfigBoundaryInterface,
                AsyncMapper,
                FeatureListener {
    public static final FlagSupplier attributionMaxQueueTime;
    public static final FlagSupplier attributionMinBootSeconds;
    public static final FlagSupplier flagEight;
    public static final FlagSupplier flagEighteen;
    public static final FlagSupplier flagEleven;
    public static final FlagSupplier flagFifteen;
    public static final FlagSupplier flagFourteen;
    public static final FlagSupplier flagNine;
    public static final FlagSupplier flagNineteen;
    public static final FlagSupplier flagSeven;
    public static final FlagSupplier flagSeventeen;
    public static final FlagSupplier flagSix;
    public static final FlagSupplier flagTen;
    public static final FlagSupplier flagThirteen;
    public static final FlagSupplier flagTwelve;
    public static final FlagSupplier maxBundleSize;
    public static final FlagSupplier maxEventsPerDay;
    public static final FlagSupplier maxTriggerRegistrations;
    public static boolean initialized;
    public static final FlagSupplier notifyTriggerUrisOnBackground;
    public static final FlagSupplier defaultFlagValues;
    /**
     * Selects the branch of getValue. The shared instances use 0 to 19. Index 19 and any value
     * outside 0 to 18 fall through to the default branch.
     */
    public final int index;

    static {
        // Instances are created in index order, and each named field's index matches the flag key
        // read in getValue. For example, maxTriggerRegistrations is 2, which reads
        // max_trigger_registrations_per_day, and maxEventsPerDay is 16, which reads
        // upload.max_events_per_day.
        attributionMaxQueueTime = new FlagSupplier(0);
        attributionMinBootSeconds = new FlagSupplier(1);
        maxTriggerRegistrations = new FlagSupplier(2);
        notifyTriggerUrisOnBackground = new FlagSupplier(3);
        defaultFlagValues = new FlagSupplier(4);
        maxBundleSize = new FlagSupplier(5);
        flagSix = new FlagSupplier(6);
        flagSeven = new FlagSupplier(7);
        flagEight = new FlagSupplier(8);
        flagNine = new FlagSupplier(9);
        flagTen = new FlagSupplier(10);
        flagEleven = new FlagSupplier(11);
        flagTwelve = new FlagSupplier(12);
        flagThirteen = new FlagSupplier(13);
        flagFourteen = new FlagSupplier(14);
        flagFifteen = new FlagSupplier(15);
        maxEventsPerDay = new FlagSupplier(16);
        flagSeventeen = new FlagSupplier(17);
        flagEighteen = new FlagSupplier(18);
        flagNineteen = new FlagSupplier(19);
    }

    /**
     * The constructor is public and does not check the index, so new FlagSupplier(42) behaves like
     * flagNineteen and reads the default-branch flag.
     */
    public FlagSupplier(final int index) {
        this.index = index;
    }

    /**
     * Loads an app-open ad. The AdRequest is passed twice to dd0, which is created with type
     * APP_OPEN and two FALSE flags, and the load runs as a pg task on the global dispatcher. When
     * gt0.b is set, the failure is a thrown exception rather than a callback.
     */
    public static void loadAppOpenAd(final AdRequest context, final AppOpenLoadCallback callback) {
        final ug instance = ug.d;
        // Calling getClass on ug.d throws NullPointerException if that instance is null, before
        // any SDK state is read.
        instance.getClass();
        // gt0.b is checked again before each lookup in gt0.a, so the method throws if the flag is
        // set at either point. The component is therefore never read while it is set.
        if (gt0.b) {
            throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
        } else {
            final ni1 sdkComponent = gt0.a;
            // The not-initialized message is passed into the component lookup. The dispatcher
            // comes from the T2 provider of the resulting fb0, not from a field of this class.
            final uc1 globalDispatcher = (uc1) ((fb0) (Component) sdkComponent.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).T2.get();
            if (gt0.b) {
                throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
            } else {
                // The same component is looked up a second time, this time for its c field, which
                // serves as the base parameters for the loader graph.
                final fb0 baseParams = ((fb0) (Component) sdkComponent.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).c;
                final dr2 adType = dr2.APP_OPEN;
                final Boolean disabled = Boolean.FALSE;
                // The pk2 loader is taken from the i provider of a newly built dd0. Each call
                // therefore builds its own dd0 graph rather than reusing one.
                final pk2 adLoader = (pk2) new dd0(baseParams, context, context, adType, disabled, disabled).i.get();
                // The callback travels inside the pg block. The null third argument is passed as
                // is, and the result of loading is reported only through that callback.
                globalDispatcher.a((AsyncBlock) new pg(adLoader, callback, null));
            }
        }
    }

    /**
     * Loads one native ad for adUnitId. It builds a NativeAdRequest whose only ad type is NATIVE
     * and whose video settings come from nativeRequest.featureFlags. It validates that request,
     * reports a rejection as an INVALID_REQUEST LoadError, and otherwise posts a NativeLoadTask.
     */
    public static void loadNativeAd(final String adUnitId, final NativeLoadCallback adLoadCallback, final NativeOptions nativeRequest) {
        final FeatureFlags featureFlags = nativeRequest.featureFlags;
        final VideoOptions privacySettings;
        // With no feature flags, the defaults are startMuted true, customControlsRequested false
        // and clickToExpandRequested false. Otherwise the three fields are copied across in that
        // order.
        if (featureFlags == null) {
            privacySettings = new VideoOptions(true, false, false);
        }
        else {
            privacySettings = new VideoOptions(featureFlags.startMuted, featureFlags.customControlsRequested, featureFlags.clickToExpandRequested);
        }
        // Builds a one-element unmodifiable list holding NATIVE. requireNonNull guards the single
        // element before it is added.
        final Object[] array = { NativeAdType.NATIVE };
        final ArrayList<NativeAdType> uxtTypes = new ArrayList<NativeAdType>(1);
        final Object first = array[0];
        Objects.requireNonNull(first);
        uxtTypes.add((NativeAdType) first);
        final List adTypes = Collections.unmodifiableList(uxtTypes);
        Intrinsics.checkNotNull(adUnitId, "adUnitId");
        Intrinsics.checkNotNull(adTypes, "nativeAdTypes");
        // The request is assembled with empty sets, maps and bundle, nulls, EmptyList for two list
        // slots, AspectRatio.UNKNOWN, AdChoices at TOP_RIGHT, and the video settings from above.
        // The ad types go in as a copy made by CollectionsKt.toList.
        final NativeAdRequest adRequest = new NativeAdRequest(adUnitId, new LinkedHashSet(), null, new LinkedHashMap(), new Bundle(), new HashSet(), new HashSet(), new LinkedHashMap(), null, null, CollectionsKt.toList(adTypes), EmptyList.INSTANCE, false, AspectRatio.UNKNOWN, AdChoicesPlacement.TOP_RIGHT, privacySettings, null, false, false, null, EmptyList.INSTANCE, false, false);
        final List nativeAdTypes = adRequest.nativeAdTypes;
        Intrinsics.checkNotNull(nativeAdTypes, "nativeAdTypes");
        final List customFormatIds = adRequest.customFormatIds;
        Intrinsics.checkNotNull(customFormatIds, "customFormatIds");
        // Validate the requested ad types before loading; a pt0 result means the request is invalid.
        final Object result;
        // The checks run in a fixed order, and the first failing one sets result. For example, a
        // type list of [BANNER] alone is not empty and has no CUSTOM_NATIVE, so it is rejected by
        // the banner-only check.
        if (nativeAdTypes.isEmpty()) {
            result = new tt0("Native ad types cannot be empty.", fb1.INVALID_REQUEST);
        }
        else {
            final NativeAdType customNative = NativeAdType.CUSTOM_NATIVE;
            // CUSTOM_NATIVE with an empty customFormatIds list is rejected. With at least one
            // format ID, the request passes this check.
            if (nativeAdTypes.contains(customNative) && customFormatIds.isEmpty()) {
                result = new tt0("When requesting custom native ads, you must set at least one custom format ID.", fb1.INVALID_REQUEST);
            }
            else {
                final NativeAdType banner = NativeAdType.BANNER;
                // Banner is rejected only when it is the sole type. A list such as [NATIVE,
                // BANNER] has size 2, so it passes here and goes on to the AdSize check.
                if (nativeAdTypes.contains(banner) && nativeAdTypes.size() == 1) {
                    result = new tt0("A native ad request for banner ads only is not allowed. Suggested action: Use BannerAd to request banner ads.", fb1.INVALID_REQUEST);
                }
                else {
                    final boolean bannerRequested = nativeAdTypes.contains(banner);
                    final AdSize adSize = adRequest.adSize;
                    // For example, [NATIVE, BANNER] with a null adSize is rejected here. With any
                    // non-null adSize, it continues to the warnings.
                    if (bannerRequested && adSize == null) {
                        result = new tt0("When requesting a banner ad, you must set at least one AdSize. Suggested action: Call NativeRequest.setAdSizes() with at least one ad size.", fb1.INVALID_REQUEST);
                    }
                    else {
                        // The two mismatches below are logged through mt0.c and do not fail the
                        // request. result still becomes a vt0 wrapping Unit.
                        if (!customFormatIds.isEmpty() && !nativeAdTypes.contains(customNative)) {
                            mt0.c("Custom native ad format IDs were provided, but custom native ads were not requested.", null);
                        }
                        if (adSize != null && !nativeAdTypes.contains(banner)) {
                            mt0.c("AdSize was provided, but banner ads were not requested. Suggested action: Update NativeRequest.nativeAdTypes to add NativeAdType.BANNER.", null);
                        }
                        result = new vt0(Unit.INSTANCE);
                    }
                }
            }
        }
        // Rejected requests are reported through the callback and the method returns. This happens
        // before gt0.b is checked, so an invalid request fails through the callback rather than by
        // exception, even when gt0.b is set.
        if (result instanceof pt0) {
            final String message = ErrorMessages.describe((pt0) result);
            adLoadCallback.onAdFailedToLoad(new LoadError(ErrorCode.INVALID_REQUEST, message, null));
            return;
        }
        // From here on, the flow matches the other load methods. gt0.b is checked before each
        // component lookup, and the check throws rather than calling the callback.
        if (gt0.b) {
            throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
        }
        final ni1 sdkComponent2 = gt0.a;
        final uc1 globalDispatcher = (uc1) ((fb0) (Component) sdkComponent2.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).T2.get();
        if (gt0.b) {
            throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
        }
        final fb0 baseParams = ((fb0) (Component) sdkComponent2.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).c;
        // The builder receives the same adRequest as BaseRequest, as request (twice) and as
        // NativeRequestSpec. It is fixed to format NATIVE, with preload and retry off and exactly
        // one ad, before the gk2 loader is built.
        final gk2 adLoader = ((ComponentBuilder) new od0(baseParams).a((BaseRequest) adRequest)).request(adRequest).spec((NativeRequestSpec) adRequest).request(adRequest)
                .format(dr2.NATIVE).preload(false).retry(false).adCount(1).build().loader();
        // The NativeLoadTask carries the loader and the caller's callback to the dispatcher.
        // Outcomes from this point are delivered through adLoadCallback.
        globalDispatcher.a((AsyncBlock) new NativeLoadTask(adLoader, adLoadCallback, null));
    }

    /**
     * Loads a rewarded ad. It follows the same sequence as loadAppOpenAd, but builds an sd0 with
     * type REWARDED, reads a um2 loader from its i provider and wraps it in an is2 task.
     */
    public static void loadRewardedAd(final AdRequest context, final RewardedLoadCallback callback) {
        final ns2 instance = ns2.d;
        // getClass on ns2.d throws NullPointerException when that instance is null.
        instance.getClass();
        if (gt0.b) {
            throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
        } else {
            final ni1 sdkComponent = gt0.a;
            final uc1 globalDispatcher = (uc1) ((fb0) (Component) sdkComponent.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).T2.get();
            if (gt0.b) {
                throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
            } else {
                final fb0 baseParams = ((fb0) (Component) sdkComponent.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).c;
                final dr2 rewarded = dr2.REWARDED;
                final Boolean disabled = Boolean.FALSE;
                // The AdRequest fills two constructor slots. Both Boolean flags are FALSE, as in
                // the app-open path.
                final um2 adLoader = (um2) new sd0(baseParams, context, context, rewarded, disabled, disabled).i.get();
                globalDispatcher.a((AsyncBlock) new is2(adLoader, callback, null));
            }
        }
    }

    /**
     * Loads a rewarded interstitial ad. It shares the sd0 and um2 construction with loadRewardedAd
     * and differs only in the REWARDED_INTERSTITIAL type and the at2 task class that delivers
     * results to the callback.
     */
    public static void loadRewardedInterstitialAd(final AdRequest context, final RewardedInterstitialLoadCallback callback) {
        final ft2 instance = ft2.d;
        // getClass on ft2.d throws NullPointerException when that instance is null.
        instance.getClass();
        if (gt0.b) {
            throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
        } else {
            final ni1 sdkComponent = gt0.a;
            final uc1 globalDispatcher = (uc1) ((fb0) (Component) sdkComponent.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).T2.get();
            if (gt0.b) {
                throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
            } else {
                final fb0 baseParams = ((fb0) (Component) sdkComponent.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).c;
                final dr2 rewardedInterstitial = dr2.REWARDED_INTERSTITIAL;
                final Boolean disabled = Boolean.FALSE;
                // The at2 block pairs the loader with the RewardedInterstitialLoadCallback. Its
                // null third argument matches the other load paths.
                final um2 adLoader = (um2) new sd0(baseParams, context, context, rewardedInterstitial, disabled, disabled).i.get();
                globalDispatcher.a((AsyncBlock) new at2(adLoader, callback, null));
            }
        }
    }

    /**
     * Feature state changes are ignored, so no instance's state or flag values change in response.
     */
    @Override
    public void onStateChanged(final Feature feature, final boolean enabled) {
    }

    @Override
    public Object apply(final Object o) {
        // The input must be a play_billing o4_2, and its b() result is returned unchanged. Any
        // other non-null type throws ClassCastException.
        return ((com.google.android.gms.internal.play_billing.o4_2) o).b();
    }

    // Each instance reads one measurement flag, chosen by its index.
    @Override
    public Object getValue() {
        // The branches read from several flag sources. Cases 0 to 5 and 16 use m3.a after reading
        // k3_2.b, cases 12 and 13 use b5_2.a after reading z4_2.b, and the rest each read a
        // dedicated static flag.
        switch (this.index) {
            // Case 0 is the only one that returns the Long unchanged. The 864000000L argument is
            // used when no configured value is present.
            case 0: {
                List registered = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.k3_2.b.get();
                return (Long) com.google.android.gms.internal.measurement.m3.a.f(57, 864000000L,
                        "measurement.rb.attribution.max_queue_time").get();
            }
            case 1: {
                List registered = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.k3_2.b.get();
                // Long flags other than case 0 are narrowed to int and then boxed as an Integer.
                // For example, the default 90L becomes Integer 90, and a configured value beyond
                // the int range would wrap under Java's narrowing rules.
                return (int) ((Long) com.google.android.gms.internal.measurement.m3.a.f(55, 90L,
                        "measurement.rb.attribution.client.min_time_after_boot_seconds").get()).longValue();
            }
            case 2: {
                List registered = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.k3_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.m3.a.f(24, 1000L,
                        "measurement.rb.max_trigger_registrations_per_day").get()).longValue();
            }
            case 3: {
                List registered = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.k3_2.b.get();
                // Boolean flags pass their default as the last argument, here true, and the key as
                // the middle argument. The leading number is the first argument.
                return (Boolean) com.google.android.gms.internal.measurement.m3.a.b(31,
                        "measurement.config.notify_trigger_uris_on_backgrounded", true).get();
            }
            case 4: {
                List registered = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.k3_2.b.get();
                return (Boolean) com.google.android.gms.internal.measurement.m3.a.b(10,
                        "measurement.config.default_flag_values", true).get();
            }
            case 5: {
                List registered = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.k3_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.m3.a.f(66, 65536L,
                        "measurement.upload.max_bundle_size").get()).longValue();
            }
            case 6: {
                List registered = FlagRegistry.flags;
                // The holder cast reads the nested b.a.a field, and a value of the wrong type
                // throws ClassCastException. The returned value comes from i4_2.a, not from the
                // holder.
                com.google.android.gms.internal.measurement.h4_2 holder = (com.google.android.gms.internal.measurement.h4_2) com.google.android.gms.internal.measurement.g4_2.b.a.a;
                return (Boolean) com.google.android.gms.internal.measurement.i4_2.a.get();
            }
            case 7: {
                List registered = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.q4_2 holder = (com.google.android.gms.internal.measurement.q4_2) com.google.android.gms.internal.measurement.p4_2.b.a.a;
                return (Boolean) com.google.android.gms.internal.measurement.r4_2.a.get();
            }
            case 8: {
                List registered = FlagRegistry.flags;
                z5_2 holder = (z5_2) y5_2.b.a.a;
                return (Boolean) a6_2.a.get();
            }
            case 9: {
                List registered = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.e4_2 holder = (com.google.android.gms.internal.measurement.e4_2) com.google.android.gms.internal.measurement.d4_2.b.a.a;
                return (Boolean) com.google.android.gms.internal.measurement.f4_2.a.get();
            }
            case 10: {
                List registered = FlagRegistry.flags;
                m5_2 holder = (m5_2) l5_2.b.a.a;
                return (Boolean) n5_2.a.get();
            }
            case 11: {
                List registered = FlagRegistry.flags;
                s5_2 holder = (s5_2) r5_2.b.a.a;
                return (Boolean) t5_2.a.get();
            }
            case 12: {
                List registered = FlagRegistry.flags;
                // Cases 12 and 13 read z4_2.b first and then take Boolean flags from b5_2.a, both
                // with default true.
                com.google.android.gms.internal.measurement.z4_2.b.get();
                return (Boolean) com.google.android.gms.internal.measurement.b5_2.a.b(1,
                        "measurement.rb.attribution.client2", true).get();
            }
            case 13: {
                List registered = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.z4_2.b.get();
                return (Boolean) com.google.android.gms.internal.measurement.b5_2.a.b(7,
                        "measurement.rb.attribution.enable_trigger_redaction", true).get();
            }
            case 14: {
                List registered = FlagRegistry.flags;
                d5 holder = (d5) c5_2.b.a.a;
                return (Boolean) com.google.android.gms.internal.measurement.e5_2.a.get();
            }
            case 15: {
                List registered = FlagRegistry.flags;
                g5_2 holder = (g5_2) f5_2.b.a.a;
                return (Boolean) h5_2.b.get();
            }
            case 16: {
                List registered = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.k3_2.b.get();
                return (int) ((Long) com.google.android.gms.internal.measurement.m3.a.f(71, 100000L,
                        "measurement.upload.max_events_per_day").get()).longValue();
            }
            case 17: {
                // Cases 17, 18 and the default branch do not read FlagRegistry.flags. They unbox
                // the flag to a boolean and then wrap it in a new Boolean object.
                com.google.android.gms.internal.measurement.n4_2 holder = (com.google.android.gms.internal.measurement.n4_2) com.google.android.gms.internal.measurement.m4_2.b.a.a;
                boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.o4_2.a.get();
                return new Boolean(booleanValue);
            }
            case 18: {
                com.google.android.gms.internal.measurement.u4_2 holder = (com.google.android.gms.internal.measurement.u4_2) com.google.android.gms.internal.measurement.s4_2.b.a.a;
                boolean booleanValue = (Boolean) com.google.android.gms.internal.measurement.v4.a.get();
                return new Boolean(booleanValue);
            }
            // The default branch covers index 19 and every other index not listed above.
            default: {
                p5_2 holder = (p5_2) o5_2.b.a.a;
                boolean booleanValue = (Boolean) q5_2.a.get();
                return new Boolean(booleanValue);
            }
        }
    }

    @Override
    public boolean isEnabledFor(final Feature feature) {
        // Returns false for every feature, including null, and does not depend on the index.
        return false;
    }

    @Override
    public int getMaxPrefetches() {
        throw null;
    }

    @Override
    public int getMaxPrerenders() {
        throw null;
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        // This null, and the nulls from the other start-up getters below, are returned regardless
        // of the index.
        return null;
    }

    @Override
    public List getNonUiThreadBlockingStartUpLocations() {
        return null;
    }

    @Override
    public int getPrefetchTTLSeconds() {
        throw null;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }

    @Override
    public List getUiThreadBlockingStartUpLocations() {
        return null;
    }

    @Override
    public ListenableFuture<Object> toFuture(final Object o) {
        // The argument is only cast to Void. Null passes the cast, and any other object throws
        // ClassCastException. The future is already completed with TRUE when it is returned.
        final Void unused = (Void) o;
        return Futures.immediateFuture(Boolean.TRUE);
    }
}

/*
 * Collects several unrelated adapters in one field-free class that implements the settings,
 * reporting, config-listener and profile interfaces. Remote settings JSON becomes a RemoteSettings
 * object, with defaults for absent keys. Stack traces are shortened by collapsing runs of a
 * repeating block of frames. Profile-installer result codes become log lines. A set of static
 * parsers turns string keys into billing and purchase enum values. The WebView helper and the
 * component wrapper stand alone and share no state with the rest.
 */
package app.compat;

import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;

import app.core.ComponentWrapper;

import app.flags.FlagValues;

import components.ComponentInfo;

import com.google.firebase.components.ComponentRegistrar;

import app.features.FeatureFlags;

import app.webkit.NoOpWebSettings;
import app.webkit.WebSettingsBridge;
import app.webkit.WebViewFeatures;
import app.webkit.WebViewProvider;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.ProfileCodec;
import app.codec.ProfileHook;

import zaltalin.support.BillingImageLayout;
import zaltalin.support.BillingProgram;
import zaltalin.support.DeveloperBillingType;
import zaltalin.support.ExternalLinkLaunchMode;
import zaltalin.support.IapStore;
import zaltalin.support.IapkitPurchaseState;
import zaltalin.support.SubscriptionBillingPlanType;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import app.settings.RemoteSettings;
import app.settings.SettingsParser;

import app.trace.ReportingHook;

import app.diagnostics.ConfigListener;

import app.session.SessionConfig;

import app.messaging.ProfileSink;

import app.boot.Bootstrap;

import app.reflect.BoundaryReflection;

public final class AppBridge implements SettingsLoader, SettingsParser, ReportingHook, ConfigListener, ProfileHook {
    /**
     * Calling this again has no further effect, because the JVM runs a class's static
     * initialisation only once; the local is read only for that side effect.
     */
    public static void initSharedInstance() {
        // Reading the field makes sure Bootstrap is initialised
        final AppBridge bridge = Bootstrap.bridge;
    }

    /**
     * Sets the flag through the WebView support-library boundary: the shared converter turns the
     * framework WebSettings into its provider-side object, which is cast to the boundary interface
     * and wrapped. When the feature check reports no support, the method throws before any
     * conversion.
     */
    public static void applyWebSettingsFlag(final WebSettings webSettings, final boolean value) {
        if (!WebViewFeatures.SETTING_FEATURE.isSupported()) {
            throw WebViewFeatures.unsupported();
        }

        final WebSettingsBridge settings;
        try {
            settings = new WebSettingsBridge((WebSettingsBoundaryInterface) BoundaryReflection.castTo(
                WebSettingsBoundaryInterface.class,
                ((WebkitToCompatConverterBoundaryInterface) WebViewProvider.converter.delegate).convertSettings(webSettings)
            ));
        } catch (final ClassCastException e) {
            // A ClassCastException is swallowed only on API 30 when the object is the platform's
            // android.webkit.WebSettingsWrapper. In that case the flag goes to a NoOpWebSettings,
            // so the call returns normally with no effect. Any other cast failure is rethrown to
            // the caller.
            if (
                Build.VERSION.SDK_INT == Build.VERSION_CODES.R &&
                    "android.webkit.WebSettingsWrapper".equals(webSettings.getClass().getCanonicalName())
            ) {
                Log.e("WebSettingsCompat",
                    "Error converting WebSettings to Chrome implementation. All AndroidX method calls on this WebSettings instance will be no-op calls. See https://crbug.com/388824130 for more info.",
                    e);
                new NoOpWebSettings(null).setFlag(value);
                return;
            }
            throw e;
        }

        settings.setFlag(value);
    }

    /**
     * Absent keys fall back to defaults: a 3600 s cache, 10.0 uploads per minute, a backoff base
     * of 1.2 and 60 s steps. The "features" key is required: getJSONObject throws JSONException
     * when it is missing or not an object. The same happens for "session" when it is present but
     * not an object.
     */
    @Override
    public RemoteSettings parseSettings(final FlagValues config, final JSONObject root) throws JSONException {
        root.optInt("settings_version", 0);
        final int cacheDuration = root.optInt("cache_duration", 3600);
        final double uploadRate = root.optDouble("on_demand_upload_rate_per_minute", 10.0);
        final double backoffBase = root.optDouble("on_demand_backoff_base", 1.2);
        final int backoffStepDuration = root.optInt("on_demand_backoff_step_duration_seconds", 60);

        // Parse session config
        SessionConfig sessionConfig;
        if (root.has("session")) {
            final JSONObject sessionJson = root.getJSONObject("session");
            // Inside a session object the limit defaults to 8 when the key is absent or not a
            // number.
            final int maxCustomExceptionEvents = sessionJson.optInt("max_custom_exception_events", 8);
            sessionConfig = new SessionConfig(maxCustomExceptionEvents);
        } else {
            // Default: max 8 custom exceptions
            final JSONObject emptySession = new JSONObject();
            final int maxCustomExceptionEvents = emptySession.optInt("max_custom_exception_events", 8);
            sessionConfig = new SessionConfig(maxCustomExceptionEvents);
        }

        // Parse feature flags
        final JSONObject features = root.getJSONObject("features");
        final boolean collectReports = features.optBoolean("collect_reports", true);
        final boolean collectAnrs = features.optBoolean("collect_anrs", false);
        final boolean collectBuildIds = features.optBoolean("collect_build_ids", false);

        final FeatureFlags featureFlags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);

        // Use expires_at when present, otherwise now plus cache_duration
        final long settingsExpiresAt;
        if (root.has("expires_at")) {
            // optLong runs only after has() confirms the key exists; a non-numeric value gives 0,
            // an expiry already in the past.
            settingsExpiresAt = root.optLong("expires_at");
        } else {
            // Multiplying by 1000L widens to long first, so large durations cannot overflow int.
            // For example, the 3600 default gives now + 3,600,000 ms, one hour ahead.
            settingsExpiresAt = (cacheDuration * 1000L) + System.currentTimeMillis();
        }

        return new RemoteSettings(
            settingsExpiresAt,
            sessionConfig,
            featureFlags,
            uploadRate,
            backoffBase,
            backoffStepDuration
        );
    }

    @Override
    public void onScrollLimit(int deviceId, int source, int axis, boolean isStart) {

    }

    @Override
    public void onScrollProgress(int deviceId, int source, int axis, int deltaInPixels) {

    }

    @Override
    public void writeProfile(final ByteBuffer buffer, final ProfileSink sink) {
        // Decodes the buffer with ProfileCodec and passes the result straight to the sink; nothing
        // is kept here.
        sink.write(ProfileCodec.read(buffer));
    }

    /**
     * Collapses consecutive repeats of a block of frames, such as the cycle of a deep recursion,
     * keeping at most ten copies of the block in a row. lastIndex holds the latest index seen for
     * each frame. Meeting a frame again at i gives a candidate block of length i - first, which
     * counts as a repeat only if it fits in the array and the next length frames from i match
     * those from first. When nothing was removed, including for an empty trace, the input array
     * itself is returned.
     */
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] trace) {
        HashMap<StackTraceElement, Integer> lastIndex = new HashMap<>();
        StackTraceElement[] trimmedTrace = new StackTraceElement[trace.length];
        int trimmedTraceSize = 0;
        int maxRepeated = 1;
        for (int i = 0; i < trace.length; i++) {
            StackTraceElement element = trace[i];
            Integer first = lastIndex.get(element);
            if (first != null) {
                int length = i - first;
                // This bounds check keeps the comparison from reading past the end when the
                // candidate block would run over the last frame.
                if (i + length <= trace.length) {
                    boolean isRepeated = true;
                    for (int j = 0; j < length; j++) {
                        if (!trace[first + j].equals(trace[i + j])) {
                            isRepeated = false;
                            break;
                        }
                    }
                    if (isRepeated) {
                        int repeatedSize = i - lastIndex.get(element);
                        // maxRepeated counts copies in the current run; it starts at 1 for the
                        // block written frame by frame. Copies two to ten are appended here, and
                        // later repeats are skipped but still advance i. Example: a 2-frame block
                        // appearing 12 times in a row yields 20 frames, the block 10 times.
                        if (maxRepeated < 10) {
                            System.arraycopy(trace, i, trimmedTrace, trimmedTraceSize, repeatedSize);
                            trimmedTraceSize += repeatedSize;
                            maxRepeated++;
                        }
                        lastIndex.put(element, i);
                        // Adding repeatedSize - 1, plus the loop's own increment, moves i to the
                        // first frame after the matched block. Only the block's first frame has
                        // its lastIndex moved, so the next repeat is detected through that frame.
                        i += repeatedSize - 1;
                        continue;
                    }
                }
            }
            trimmedTrace[trimmedTraceSize] = trace[i];
            trimmedTraceSize++;
            // Any frame outside a repeat ends the current run, so a later run of the same block
            // may again keep ten copies.
            maxRepeated = 1;
            lastIndex.put(element, i);
        }
        StackTraceElement[] result = new StackTraceElement[trimmedTraceSize];
        System.arraycopy(trimmedTrace, 0, result, 0, trimmedTraceSize);
        return (trimmedTraceSize < trace.length ? result : trace);
    }

    /**
     * Each parser accepts exactly three case-sensitive spellings per value: the enum name, its
     * kebab-case form and its upper snake-case form. So "external-offer" and "EXTERNAL_OFFER" both
     * give ExternalOffer, while "externalOffer" throws IllegalArgumentException. A null key throws
     * NullPointerException from the String switch.
     */
    public static BillingProgram parseBillingProgram(final String key) {
        switch (key) {
            case "Unspecified":
            case "unspecified":
            case "UNSPECIFIED":
                return BillingProgram.Unspecified;
            case "ExternalOffer":
            case "external-offer":
            case "EXTERNAL_OFFER":
                return BillingProgram.ExternalOffer;
            case "UserChoiceBilling":
            case "user-choice-billing":
            case "USER_CHOICE_BILLING":
                return BillingProgram.UserChoiceBilling;
            case "ExternalPayments":
            case "external-payments":
            case "EXTERNAL_PAYMENTS":
                return BillingProgram.ExternalPayments;
            case "BillingChoice":
            case "billing-choice":
            case "BILLING_CHOICE":
                return BillingProgram.BillingChoice;
            case "ExternalContentLink":
            case "external-content-link":
            case "EXTERNAL_CONTENT_LINK":
                return BillingProgram.ExternalContentLink;
            default:
                throw new IllegalArgumentException("Unknown BillingProgramAndroid value: " + key);
        }
    }

    /**
     * Same three-spelling rule as parseBillingProgram; an unmatched key throws
     * IllegalArgumentException naming the expected type.
     */
    public static ExternalLinkLaunchMode parseExternalLinkLaunchMode(final String key) {
        switch (key) {
            case "Unspecified":
            case "unspecified":
            case "UNSPECIFIED":
                return ExternalLinkLaunchMode.Unspecified;
            case "LaunchInExternalBrowserOrApp":
            case "launch-in-external-browser-or-app":
            case "LAUNCH_IN_EXTERNAL_BROWSER_OR_APP":
                return ExternalLinkLaunchMode.LaunchInExternalBrowserOrApp;
            case "CallerWillLaunchLink":
            case "caller-will-launch-link":
            case "CALLER_WILL_LAUNCH_LINK":
                return ExternalLinkLaunchMode.CallerWillLaunchLink;
            default:
                throw new IllegalArgumentException("Unknown ExternalLinkLaunchModeAndroid value: " + key);
        }
    }

    /**
     * Here the unspecified value keeps its longer name in all three forms, so a plain
     * "unspecified" is rejected.
     */
    public static DeveloperBillingType parseDeveloperBillingType(final String key) {
        switch (key) {
            case "DeveloperBillingTypeUnspecified":
            case "developer-billing-type-unspecified":
            case "DEVELOPER_BILLING_TYPE_UNSPECIFIED":
                return DeveloperBillingType.DeveloperBillingTypeUnspecified;
            case "InApp":
            case "in-app":
            case "IN_APP":
                return DeveloperBillingType.InApp;
            case "ExternalLink":
            case "external-link":
            case "EXTERNAL_LINK":
                return DeveloperBillingType.ExternalLink;
            default:
                throw new IllegalArgumentException("Unknown DeveloperBillingTypeAndroid value: " + key);
        }
    }

    /**
     * Same three-spelling matching as the other parsers; for example, "rectangular-two-by-two"
     * maps to RectangularTwoByTwo.
     */
    public static BillingImageLayout parseImageLayout(String key) {
        switch (key) {
            case "RectangularFourByOne":
            case "rectangular-four-by-one":
            case "RECTANGULAR_FOUR_BY_ONE":
                return BillingImageLayout.RectangularFourByOne;
            case "RectangularThreeByOne":
            case "rectangular-three-by-one":
            case "RECTANGULAR_THREE_BY_ONE":
                return BillingImageLayout.RectangularThreeByOne;
            case "RectangularTwoByTwo":
            case "rectangular-two-by-two":
            case "RECTANGULAR_TWO_BY_TWO":
                return BillingImageLayout.RectangularTwoByTwo;
            default:
                throw new IllegalArgumentException("Unknown BillingChoiceImageLayoutAndroid value: " + key);
        }
    }

    /**
     * Returns a new list in the registrar's order and only reads the registrar's own list. Each
     * component with a non-null name is replaced by a copy with its name, interfaces,
     * dependencies, instantiation, type and published events, plus a ComponentWrapper built from
     * the name and the original entry. Unnamed components are added unchanged.
     */
    public List wrapComponents(final ComponentRegistrar registrar) {
        List<ComponentInfo> original = (List<ComponentInfo>) registrar.getComponents();
        List<ComponentInfo> result = new ArrayList<>();
        for (ComponentInfo info : original) {
            String name = info.name;
            if (name != null) {
                info = new ComponentInfo(name, info.providedInterfaces, info.dependencies, info.instantiation, info.type, new ComponentWrapper(15, name, info), info.publishedEvents);
            }
            result.add(info);
        }
        return result;
    }

    @Override
    public void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Turns a result code into its constant name; code 9 and codes outside 1 to 11 log an empty
     * message. Codes 6, 7 and 8 log at error level with details cast to Throwable, so for those
     * codes details must be a Throwable or null. All other codes log at debug level and ignore
     * details.
     */
    @Override
    public void logInstallResult(final int code, final Object details) {
        String msg;
        switch (code) {
            case 6:
                msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 11:
                msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            case 5:
                msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 10:
                msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 1:
                msg = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                msg = "RESULT_ALREADY_INSTALLED";
                break;
            case 7:
                msg = "RESULT_IO_EXCEPTION";
                break;
            case 4:
                msg = "RESULT_NOT_WRITABLE";
                break;
            case 8:
                msg = "RESULT_PARSE_EXCEPTION";
                break;
            case 3:
                msg = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            default:
                msg = "";
        }
        switch (code) {
            case 6:
            case 7:
            case 8:
                Log.e("ProfileInstaller", msg, (Throwable) details);
                break;
            default:
                Log.d("ProfileInstaller", msg);
                break;
        }
    }

    /**
     * Uses the same three-spelling rule. "Unknown" is an accepted value here, not a fallback, so
     * unrecognised names still throw.
     */
    public static IapStore parseIapStore(final String str) {
        switch (str) {
            case "Apple":
            case "apple":
            case "APPLE":
                return IapStore.Apple;
            case "Google":
            case "google":
            case "GOOGLE":
                return IapStore.Google;
            case "Amazon":
            case "amazon":
            case "AMAZON":
                return IapStore.Amazon;
            case "Horizon":
            case "horizon":
            case "HORIZON":
                return IapStore.Horizon;
            case "Unknown":
            case "unknown":
            case "UNKNOWN":
                return IapStore.Unknown;
            default:
                throw new IllegalArgumentException("Unknown IapStore value: " + str);
        }
    }

    /**
     * Multiword states follow the same pattern; for example, "pending-acknowledgment" and
     * "PENDING_ACKNOWLEDGMENT" both give PendingAcknowledgment.
     */
    public static IapkitPurchaseState parsePurchaseState(final String str) {
        switch (str) {
            case "Pending":
            case "pending":
            case "PENDING":
                return IapkitPurchaseState.Pending;
            case "ReadyToConsume":
            case "ready-to-consume":
            case "READY_TO_CONSUME":
                return IapkitPurchaseState.ReadyToConsume;
            case "Consumed":
            case "consumed":
            case "CONSUMED":
                return IapkitPurchaseState.Consumed;
            case "Entitled":
            case "entitled":
            case "ENTITLED":
                return IapkitPurchaseState.Entitled;
            case "PendingAcknowledgment":
            case "pending-acknowledgment":
            case "PENDING_ACKNOWLEDGMENT":
                return IapkitPurchaseState.PendingAcknowledgment;
            case "Canceled":
            case "canceled":
            case "CANCELED":
                return IapkitPurchaseState.Canceled;
            case "Expired":
            case "expired":
            case "EXPIRED":
                return IapkitPurchaseState.Expired;
            case "Inauthentic":
            case "inauthentic":
            case "INAUTHENTIC":
                return IapkitPurchaseState.Inauthentic;
            case "Unknown":
            case "unknown":
            case "UNKNOWN":
                return IapkitPurchaseState.Unknown;
            default:
                throw new IllegalArgumentException("Unknown IapkitPurchaseState value: " + str);
        }
    }

    /**
     * Plan types follow the same rule: "Unknown" must be given explicitly, and anything outside
     * the three accepted values throws.
     */
    public static SubscriptionBillingPlanType parseBillingPlanType(final String str) {
        switch (str) {
            case "UpFront":
            case "up-front":
            case "UP_FRONT":
                return SubscriptionBillingPlanType.UpFront;
            case "Monthly":
            case "monthly":
            case "MONTHLY":
                return SubscriptionBillingPlanType.Monthly;
            case "Unknown":
            case "unknown":
            case "UNKNOWN":
                return SubscriptionBillingPlanType.Unknown;
            default:
                throw new IllegalArgumentException("Unknown SubscriptionBillingPlanTypeIOS value: " + str);
        }
    }
}

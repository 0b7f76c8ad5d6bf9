/*
 * Runs named library jobs that no channel of the app reaches, each from a JSON input, and prints a
 * result. runsJobs picks either the single job given by -Djob, reading -Dinput or
 * scripts/NAME.json, or every name in JOBS on its own scripts file. run dispatches by name through
 * one switch. Each case builds the objects under test, calls them, and turns the outcome into a
 * string, list or map. A failing job rethrows in the full pass, so the test fails, but prints as
 * "throws ..." when a single job is chosen. The helpers crypt, list, limbs, hex and tree serve
 * several cases.
 */
package app.start;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.view.View;
import app.ads.banner.AdSize;
import app.billing.AdSizeUtils;
import app.billing.CompatHelper;
import app.billing.Purchase;
import app.bridge.PlatformBridge;
import app.compat.AppBridge;
import app.storage.migration.StorageMigrationBackup;
import plugin.bridge.PluginBridge;
import aead.CipherBackedKey;
import aead.DekParameters;
import aead.EaxKey;
import aead.EaxParameters;
import aead.FixedIvKey;
import aead.FixedIvParameters;
import aead.GcmSivKey;
import aead.HmacAeadKey;
import aead.HmacAeadParameters;
import aead.KmsVariant;
import aead.RemoteAeadKey;
import aead.RemoteAeadParameters;
import aead.RemoteEnvelopeKey;
import aead.RemoteEnvelopeParameters;
import com.google.crypto.tink.aead.AesGcmParameters;
import mac.HmacConfig;
import mac.HmacVariant;
import plugin.bridge.SivConfig;
import plugin.bridge.SivVariant;
import serialization.SerializedParameters;
import signature.EcdsaConfig;
import signature.EcdsaVariant;
import signature.Pkcs1Config;
import signature.Pkcs1Variant;
import signature.PssConfig;
import signature.PssVariant;
import app.core.TinkProtoCodec;
import bytes.ByteSequence;
import bytes.SecretBytes;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.common.util.concurrent.SettableFuture;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KmsClients;
import common.ValueHolder;
import continuations.ContinuationAdapter;
import core.OutputPrefix;
import java.math.BigInteger;
import keys.NativeLibEntry;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kms.LocalKmsClient;
import mac.CmacVariant;
import serialization.SerializedKey;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.cert.X509Certificate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.net.ssl.HttpsURLConnection;
import json.JsonArray;
import json.JsonElement;
import json.JsonObject;
import json.JsonPrimitive;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The library jobs no channel reaches: -Djob=NAME -Dinput=FILE prints what the job's
 * call returns or throws. Without -Djob every job runs on scripts/NAME.json and must return.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleTest {
    /**
     * This array sets the order of the full pass and is listed in the unknown-job error; a new
     * case in run only runs in the full pass once its name is added here.
     */
    private static final String[] JOBS = {"keybuilder", "styled", "windowlayout", "webkit", "helpers", "tls", "purchase", "adsize", "contentinfo", "keyset", "json", "regex", "ed25519", "cmac", "kms", "aead", "recycler", "exif", "workrequest", "webflag",
            "protofields", "duration", "http2", "gmsg", "backup", "datastore", "settings", "flag",
            "enums", "awaitevent", "billingresult", "adevents", "webcert", "uicompat", "signature", "filechange", "settingsfetch", "crashreport", "diagnostics"};

    @Test
    public void runsJobs() throws Exception {
        String job = System.getProperty("job");
        // Without -Djob the loop covers every name in JOBS, each with its own input file.
        for (String name : job != null ? new String[] {job} : JOBS) {
            // -Dinput counts only together with -Djob; in the full pass each job reads
            // scripts/NAME.json, and a missing file throws and fails the test.
            String input = new String(Files.readAllBytes(Paths.get(job != null && System.getProperty("input") != null
                    ? System.getProperty("input") : "scripts/" + name + ".json")), StandardCharsets.UTF_8);
            Object result;
            try {
                result = run(name, input);
            } catch (Exception e) {
                // In the full pass the first exception fails the test at once and skips the
                // remaining jobs; a single chosen job prints the exception as its result instead.
                if (job == null) {
                    throw e;
                }
                result = "throws " + e;
            }
            System.out.println(name + ": " + result);
        }
    }

    /**
     * Non-object text leaves in as an empty object, so any job other than keyset and json fails on
     * its first required key, because getString and getInt throw on a missing key.
     */
    private static Object run(String job, String input) throws Exception {
        JSONObject in;
        try {
            in = new JSONObject(input);
        } catch (org.json.JSONException e) { // not an object: keyset and json read the text themselves
            in = new JSONObject();
        }
        switch (job) {
            case "keybuilder": { // AES-SIV, HMAC (size in bytes), ECDSA (curve), RSA PKCS1, PSS (bits) key builders -> output prefix
                String variant = in.getString("variant");
                // optInt gives 0 for a missing size, so material is then 0 too unless given.
                int size = in.optInt("size"), material = in.optInt("material", size); // material: its size, if not size
                Integer id = in.has("id") ? in.getInt("id") : null;
                // The key material is a zero-filled array of material bytes; material may differ
                // from size, so an input can hand the builders a length that does not match the
                // parameters.
                ValueHolder bytes = new ValueHolder(new ByteSequence(new byte[material]));
                // The RSA modulus is 2^(material-1)+1, an odd number exactly material bits long;
                // for example, material 2048 gives a 2048-bit modulus.
                BigInteger modulus = BigInteger.ONE.shiftLeft(material - 1).add(BigInteger.ONE);
                ByteSequence prefix = switch (in.getString("builder")) {
                    case "siv" -> new PluginBridge(new SivConfig(size, SivVariant.valueOf(variant)), bytes, id, 0).buildAesSivKey().outputPrefix;
                    case "hmac" -> new PluginBridge(new HmacConfig(size, HmacVariant.valueOf(variant)), bytes, id, 0).buildHmacKey().outputPrefix;
                    case "pkcs1" -> new PluginBridge(new Pkcs1Config(size, Pkcs1Variant.valueOf(variant)), modulus, id, 0).buildRsaSsaPkcs1Key().outputPrefix;
                    case "pss" -> new PluginBridge(new PssConfig(size, PssVariant.valueOf(variant)), modulus, id, 0).buildRsaSsaPssKey().outputPrefix;
                    default -> { // ecdsa: the curve's generator, moved up by "offCurve"
                        // The curve and variant names go through valueOf, so an unknown name
                        // throws IllegalArgumentException before any key is built.
                        EcdsaConfig params = new EcdsaConfig(EcdsaConfig.CurveType.valueOf(in.getString("curve")), EcdsaVariant.valueOf(variant));
                        java.security.spec.ECPoint g = params.curve.spec.getGenerator();
                        // offCurve defaults to 0 through optInt, which keeps the generator itself;
                        // other values shift only its y coordinate.
                        yield new PluginBridge(params, new java.security.spec.ECPoint(g.getAffineX(), g.getAffineY().add(BigInteger.valueOf(in.optInt("offCurve")))),
                                id, 0).buildEcdsaKey().outputPrefix;
                    }
                };
                return "prefix " + hex(prefix.data);
            }
            case "styled": { // theme attributes (android.R names) read as colour, drawable and font through obtainStyled; SavedState's flag through a Parcel
                // The theme and the three attributes are named by their android.R field names and
                // resolved by reflection, so a misspelt name throws NoSuchFieldException.
                android.view.ContextThemeWrapper themed = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                        android.R.style.class.getField(in.getString("theme")).getInt(null));
                int[] attrs = new int[3];
                for (int i = 0; i < 3; i++) {
                    // attrs[0], attrs[1] and attrs[2] are the colour, drawable and font attributes
                    // in that order, matching the indices 0, 1 and 2 read from styled below.
                    attrs[i] = android.R.attr.class.getField(in.getString(new String[] {"color", "drawable", "font"}[i])).getInt(null);
                }
                PluginBridge styled = PluginBridge.obtainStyled(themed, null, attrs, 0);
                android.graphics.drawable.Drawable drawable = styled.getDrawable(1);
                app.savedstate.SavedState state = new app.savedstate.SavedState(android.view.AbsSavedState.EMPTY_STATE);
                state.enabled = in.getBoolean("enabled");
                android.os.Parcel parcel = android.os.Parcel.obtain();
                state.writeToParcel(parcel, 0);
                // Rewinding to position 0 lets CREATOR read the state from its start; without
                // setDataPosition the read would begin after the written data.
                parcel.setDataPosition(0);
                // A ColorDrawable is shown as its colour in hex; any other drawable, or null,
                // prints through string concatenation.
                return "colour " + Integer.toHexString(styled.getColorStateList(0).getDefaultColor()) + ", drawable " + (drawable instanceof android.graphics.drawable.ColorDrawable
                        ? Integer.toHexString(((android.graphics.drawable.ColorDrawable) drawable).getColor()) : drawable) + ", font " + styled.getFont(2, 0, null)
                        + "; SavedState enabled " + app.savedstate.SavedState.CREATOR.createFromParcel(parcel).enabled;
            }
            case "windowlayout": { // layout changes (activity 0 or 1, features) fanned out -> what each activity's layout flow (BillingTask 1) collects
                o2.a_2 backend = new o2.a_2();
                PluginBridge fanOut = new PluginBridge(new window.LayoutTracker(backend));
                List<android.app.Activity> activities = new ArrayList<>();
                List<List<Object>> collected = new ArrayList<>();
                // Each of the two activities gets its own list and its own flow, launched on an
                // Unconfined scope, whose coroutines start running in the launching thread, so
                // collection is under way before any change is sent.
                for (int i = 0; i < 2; i++) {
                    // The activities are built but not set up, unlike the setupActivity calls in
                    // the jobs further down.
                    activities.add(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).get());
                    List<Object> layouts = new ArrayList<>();
                    collected.add(layouts);
                    kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(new yc.ChannelFlow(new app.billing.zaltalin.BillingTask(new n2.b_2(backend), activities.get(i), null, 1)),
                            (layout, c) -> layouts.add(layout)), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getUnconfined()));
                }
                // Each change names activity 0 or 1 and a features array, which list turns into
                // values with JSON null as null.
                for (int i = 0; i < in.getJSONArray("changes").length(); i++) {
                    JSONObject change = in.getJSONArray("changes").getJSONObject(i);
                    fanOut.onLayoutChanged(activities.get(change.getInt("activity")), new layout.WindowLayout(list(change.getJSONArray("features"))));
                }
                return collected;
            }
            case "webkit": { // the webkit start-up result and speculative-loading parameters; MeasurementManager at an AdServices extension version
                // These two objects are read only through the start-up and speculative-loading
                // interfaces they are assigned to.
                androidx.webkit.WebViewStartUpResult startUp = new app.flags.FlagSupplier(0);
                org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface loading = new app.flags.FlagValues(0);
                // The current extension value is saved first so finally can restore it; otherwise
                // the changed static field would stay in place for later jobs in the same run.
                int adServices = android.os.ext.SdkExtensions.getExtensionVersion(android.os.ext.SdkExtensions.AD_SERVICES);
                org.robolectric.util.ReflectionHelpers.setStaticField(android.os.ext.SdkExtensions.class, "AD_SERVICES_EXTENSION_INT", in.getInt("adServices"));
                try {
                    // createMeasurementManager may return null, which the result prints as null
                    // instead of a class name.
                    Object measurement = app.billing.ArrayUtilsKt.createMeasurementManager(RuntimeEnvironment.getApplication());
                    return "start-up UI time " + startUp.getTotalTimeInUiThreadMillis() + ", blocking " + startUp.getUiThreadBlockingStartUpLocations()
                            + "; speculative headers " + loading.getAdditionalHeaders() + ", no-vary-search " + loading.getNoVarySearchData() + ", JavaScript "
                            + loading.isJavaScriptEnabled() + "; measurement " + (measurement == null ? null : measurement.getClass().getName());
                } finally {
                    org.robolectric.util.ReflectionHelpers.setStaticField(android.os.ext.SdkExtensions.class, "AD_SERVICES_EXTENSION_INT", adServices);
                }
            }
            case "helpers": { // one helper ("helper") on "args"
                org.json.JSONArray args = in.getJSONArray("args");
                // rest drops args[0], leaving the values after a format template or the parts
                // after a joiner separator; an empty args array throws here for every helper,
                // since subList(1, 0) is out of range.
                List<Object> rest = list(args).subList(1, args.length());
                switch (in.getString("helper")) {
                    case "fold": { // "key:name" elements added to an empty context (a key's new element replaces its old) -> count, names
                        zb.Context context = zb.EmptyContext.INSTANCE;
                        for (int i = 0; i < args.length(); i++) {
                            String[] element = args.getString(i).split(":");
                            // Each element's key is the interned text before the colon, so equal
                            // key texts give one String instance; toString gives the text after
                            // it, and an element without a colon fails only when printed.
                            context = context.plus(new zb.Element() {
                                public Object getKey() { return element[0].intern(); }
                                public String toString() { return element[1]; }
                            });
                        }
                        // The two folds start from 0 and from an empty string with
                        // ContextFoldFunction 3 and 4; the case comment states that they yield the
                        // count and the names.
                        return context.fold(0, new app.billing3.ContextFoldFunction(3)) + " elements: " + context.fold("", new app.billing3.ContextFoldFunction(4));
                    }
                    case "interruptible": { // a block sleeping args[0] ms, its job cancelled after args[1] ms
                        kotlinx.coroutines.CompletableJob task = kotlinx.coroutines.JobKt.Job(null);
                        // A separate scheduled thread cancels the job after args[1] ms, while the
                        // block sleeps args[0] ms on the runBlocking thread.
                        java.util.concurrent.Executors.newSingleThreadScheduledExecutor().schedule(() -> task.cancel(null), args.getInt(1), java.util.concurrent.TimeUnit.MILLISECONDS);
                        kotlin.jvm.functions.Function0<Object> block = () -> {
                            try {
                                Thread.sleep(args.getInt(0));
                            } catch (Exception e) { // thrown on undeclared, as from Kotlin
                                ads_mobile_sdk.ih3.c.a.throwException(e);
                            }
                            return null;
                        };
                        // The block runs inside runBlocking with a TaskScope around the
                        // cancellable job, so the cancellation from the scheduler is what the
                        // result shows.
                        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new app.multiplexed.MultiCaseSuspendLambda(block, null, 9).invoke(new coroutines.TaskScope(task), c));
                    }
                    case "version": { // the gate of version args[0] given version args[1], a release one if args[2]
                        // args[2] chooses a ReleaseVersion for the given version instead of a
                        // plain Version; the gate is a plain Version in both cases.
                        versions.Version gate = new versions.Version(args.getInt(0)), given = args.getBoolean(2) ? new versions.ReleaseVersion(args.getInt(1)) : new versions.Version(args.getInt(1));
                        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new app.multiplexed.MultiCaseSuspendLambda(gate, c, 10).invoke(given, c));
                    }
                    case "channel": { // capacity, defaults, overflow, count: 1..count offered, then all received
                        // The overflow name goes through BufferOverflow.valueOf, so it must be
                        // SUSPEND, DROP_OLDEST or DROP_LATEST.
                        channels.BufferedChannel channel = app.billing.ArrayUtilsKt.createChannel(args.getInt(0), args.getInt(1),
                                kotlinx.coroutines.channels.BufferOverflow.valueOf(args.getString(2)));
                        List<Object> offered = new ArrayList<>(), received = new ArrayList<>();
                        // Values 1 to count are offered one at a time and each offer's return is
                        // kept; the channel is then drained with poll until it gives null, so
                        // received shows what the capacity and overflow rule kept.
                        for (int i = 1; i <= args.getInt(3); i++) {
                            offered.add(channel.offer(i));
                        }
                        for (Object value = channel.poll(); value != null; value = channel.poll()) {
                            received.add(value);
                        }
                        return "offered " + offered + ", received " + received;
                    }
                    case "format": // template, values
                        return app.util.TypefaceCompatBase.format(args.getString(0), rest.toArray());
                    case "spliterator": { // size, characteristics: index i gives "item i"
                        // Index i maps to the string "item i"; characteristics is read after the
                        // stream has consumed the spliterator.
                        java.util.Spliterator<Object> items = app.util.TypefaceCompatBase.createRangeStream(args.getInt(0), args.getInt(1), i -> "item " + i, null);
                        return java.util.stream.StreamSupport.stream(items, false).collect(java.util.stream.Collectors.toList()) + ", characteristics " + items.characteristics();
                    }
                    case "capacity": // old capacity, minimum
                        return webview.WebViewHelpers.newCapacity(args.getInt(0), args.getInt(1));
                    default: { // joiner: separator, parts
                        StringBuilder joined = new StringBuilder();
                        // Joiner appends the parts from args[1] onward to joined, with args[0]
                        // between them.
                        new app.billing.Joiner(args.getString(0)).appendJoined(joined, rest.iterator());
                        return joined;
                    }
                }
            }
            case "tls": { // a TLS handshake (enabled protocol) with the loopback settings server, captured; an OkHttp connection pool (max idle, keep-alive minutes)
                // Both resources close at the end in reverse order, the socket first and then the
                // server.
                try (settings.SettingsServer server = new settings.SettingsServer(200, "");
                        javax.net.ssl.SSLSocket socket = (javax.net.ssl.SSLSocket) server.clientSocketFactory().createSocket("localhost", Integer.parseInt(server.authority().split(":")[1]))) {
                    // Only the one protocol named in the input is enabled, so the handshake either
                    // uses it or throws, which a single-job run prints.
                    socket.setEnabledProtocols(new String[] {in.getString("protocol")});
                    socket.startHandshake();
                    okhttp3.Handshake handshake = app.billing.ArrayUtilsKt.handshakeCipherSuite(socket.getSession());
                    // The pool is taken from PlatformBridge's delegate; its idle limit and
                    // keep-alive are read from private fields by reflection.
                    okhttp3.internal.connection.RealConnectionPool pool = (okhttp3.internal.connection.RealConnectionPool) new app.bridge.PlatformBridge(in.getInt("maxIdle"), in.getLong("keepAlive")).delegate;
                    return handshake.tlsVersion() + " " + handshake.cipherSuite() + ", peer " + ((java.security.cert.X509Certificate) handshake.peerCertificates().get(0)).getSubjectX500Principal()
                            + ", local certificates " + handshake.localCertificates() + "; pool of " + pool.connectionCount() + ", max idle " + org.robolectric.util.ReflectionHelpers.getField(pool, "maxIdleConnections")
                            + ", keep-alive " + org.robolectric.util.ReflectionHelpers.getField(pool, "keepAliveDurationNs") + " ns";
                }
            }
            case "purchase": // Play's Purchase from its JSON
                // Only the product ids are returned, from the purchase JSON re-serialised by
                // toString, with the signature passed alongside.
                return new Purchase(in.getJSONObject("purchase").toString(), in.getString("signature")).getProductIds();
            case "adsize": { // inline adaptive banner size
                AdSize size = AdSizeUtils.getInlineAdaptiveBannerSize(RuntimeEnvironment.getApplication(), in.getInt("width"), in.getInt("orientation"));
                // The banner size is printed as width x height for the given width and
                // orientation.
                return size.width + "x" + size.height;
            }
            case "contentinfo": { // ContentInfo builder
                // The clip holds the text under the label "text", and source is passed straight
                // through.
                PlatformBridge builder = new PlatformBridge(ClipData.newPlainText("text", in.getString("text")), in.getInt("source"));
                builder.setContentUri(Uri.parse(in.getString("linkUri")));
                builder.setContentFlags(in.getInt("flags"));
                return builder.build();
            }
            case "keyset": // a Tink keyset in JSON, or one "encrypted" (base64) under an AES-GCM "master" key (base64) with "ad"
                // With "encrypted", the base64 keyset is read under an AesGcmJce built from the
                // base64 master key, with the ad bytes as associated data; otherwise the whole
                // input text is parsed as a plain keyset.
                return in.has("encrypted") ? CompatHelper.readKeysetHandle(new tinkio.StreamKeysetReader(new java.io.ByteArrayInputStream(
                        java.util.Base64.getDecoder().decode(in.getString("encrypted")))), new com.google.crypto.tink.subtle.AesGcmJce(
                        java.util.Base64.getDecoder().decode(in.getString("master"))), in.getString("ad").getBytes(StandardCharsets.UTF_8)).handle
                        : AdSizeUtils.parseKeysetHandle(input).handle;
            case "json": // JSON tree
                // The raw input text is parsed, not in, so a top-level array or scalar works too.
                return tree(CompatHelper.parseJson(input));
            case "regex": { // regex group values
                Matcher matcher = Pattern.compile(in.getString("pattern")).matcher(in.getString("text"));
                // Only the first match found is reported; without a match the result is the string
                // "no match", not an empty list.
                return matcher.find() ? new PluginBridge(matcher, in.getString("text")).getGroupValues() : "no match";
            }
            case "ed25519": { // affine x, y as the partial point (x:y:1, T=1) -> 32-byte encoding
                PluginBridge base = new PluginBridge();
                // x, y and z go into primary, secondary and tertiary as 10-limb field elements;
                // with z set to 1 the point is already affine, and the second limbs("1") is the T
                // that the case comment names.
                base.primary = limbs(in.getString("x"));
                base.secondary = limbs(in.getString("y"));
                base.tertiary = limbs("1");
                return hex(new PluginBridge(new NativeLibEntry(base, limbs("1"))).toBytes());
            }
            case "cmac": { // AES-CMAC parameters builder, then the key builder (material: its size, if not keySize) -> output prefix
                PluginBridge params = new PluginBridge(0);
                // The key size and tag size pass the parameter checks before the variant is set,
                // so a size out of range throws before any key is built.
                params.checkKeySize(in.getInt("keySize"));
                params.checkTagSize(in.getInt("tagSize"));
                params.secondary = CmacVariant.valueOf(in.getString("variant"));
                Integer id = in.has("id") ? in.getInt("id") : null;
                // material defaults to keySize; the key bytes are a zero-filled array of that
                // length, and only the output prefix is shown.
                return "prefix " + hex(new PluginBridge(params.buildHmacParameters(),
                        new ValueHolder(new ByteSequence(new byte[in.optInt("material", in.getInt("keySize"))])), id, 0).buildAesCmacKey().outputPrefix.data);
            }
            case "kms": { // a KMS AEAD key, or with "dek" (AES-GCM key size) a KMS envelope key, and its parameters serialized,
                // parsed back (by the envelope parser if "parser" is "envelope", else the AEAD one) and used through a local KMS client
                KmsClients.add(new LocalKmsClient());
                Integer id = in.has("id") ? in.getInt("id") : null;
                KmsVariant variant = KmsVariant.valueOf(in.getString("variant"));
                // envelope follows the presence of dek; the parser defaults to match it, but
                // "parser" can choose the other one, for example an envelope key read by the AEAD
                // parser.
                boolean envelope = in.has("dek"), envelopeParser = in.optString("parser", envelope ? "envelope" : "aead").equals("envelope");
                // The DEK is AES-GCM with a 12-byte IV, a 16-byte tag and no prefix; only its key
                // size comes from the input.
                crypto.KeyParameters params = envelope ? new RemoteEnvelopeParameters(in.getString("keyUri"), new DekParameters(AesGcmParameters.builder()
                        .setKeySizeBytes(in.getInt("dek")).setIvSizeBytes(12).setTagSizeBytes(16).setVariant(AesGcmParameters.Variant.NO_PREFIX).build()), variant)
                        : new RemoteAeadParameters(in.getString("keyUri"), variant);
                // Kind 0 serves the envelope key in every role; the AEAD key uses a separate kind
                // for each role.
                TinkProtoCodec paramsWriter = new TinkProtoCodec(envelope ? 0 : 22), keyWriter = new TinkProtoCodec(envelope ? 0 : 24);
                SerializedParameters template = paramsWriter.serializeParameters(params);
                SerializedKey key = keyWriter.serializeKey(envelope ? RemoteEnvelopeKey.create((RemoteEnvelopeParameters) params, id) : RemoteAeadKey.create((RemoteAeadParameters) params, id));
                // The template is parsed back and serialised again, and only the key template
                // messages are compared, so other fields of SerializedParameters do not affect
                // paramsEqual.
                boolean paramsEqual = paramsWriter.serializeParameters(new TinkProtoCodec(envelopeParser ? 0 : 23).parseParameters(template)).keyTemplate.message.equals(template.keyTemplate.message);
                app.billing.WindowCallbackDelegate parsed = new TinkProtoCodec(envelopeParser ? 0 : 25).parseKey(key);
                // The parsed key is serialised again and compared with the first serialisation by
                // value, output prefix type and id requirement.
                SerializedKey again = keyWriter.serializeKey(parsed);
                // The primitive is built from the parsed key, so the encrypt and decrypt round
                // trip in crypt also runs on what the parser returned.
                Aead aead = (Aead) new TinkProtoCodec(envelope ? 0 : 20).createPrimitive(parsed);
                return key.typeUrl + " " + hex(key.value.toByteArray()) + " " + key.outputPrefixType + ", parameters parsed back equal " + paramsEqual + ", key parsed back equal "
                        + (again.value.equals(key.value) && again.outputPrefixType == key.outputPrefixType && java.util.Objects.equals(again.idRequirement, key.idRequirement)) + " -> " + crypt(aead, in);
            }
            case "aead": { // AEAD kind 14-19 on a random key, no prefix (14, the legacy kind: an AES-GCM key known by its serialization)
                int kind = in.getInt("kind");
                // A fresh random key is drawn on every run, so only the ciphertext length and the
                // decrypted text are stable in the output.
                byte[] raw = com.google.crypto.tink.subtle.Random.randBytes(in.getInt("keySize"));
                SecretBytes secret = new SecretBytes(new ByteSequence(raw));
                ByteSequence none = OutputPrefix.EMPTY;
                // Kind 14 wraps the random bytes as a serialised AesGcmKey proto with the RAW
                // output prefix and no id requirement.
                Object key = kind == 14 ? new serialization.LegacyKey(SerializedKey.create("type.googleapis.com/google.crypto.tink.AesGcmKey", com.google.crypto.tink.proto.AesGcmKey
                        .newBuilder().setKeyValue(com.google.protobuf.ByteString.copyFrom(raw)).build().toByteString(), proto.KeyMaterialTypeProto.SYMMETRIC, proto.OutputPrefixTypeProto.RAW, null))
                        : kind == 15 ? new HmacAeadKey(new HmacAeadParameters(16, 16, HmacAeadParameters.HashType.SHA256), secret,
                        new SecretBytes(new ByteSequence(new byte[32])), none)
                        : kind == 16 ? new EaxKey(new EaxParameters(16, 16), secret, none)
                        : kind == 17 ? new FixedIvKey(new FixedIvParameters(12, 16), secret, none)
                        : kind == 18 ? new GcmSivKey(secret, none) : new CipherBackedKey(secret, none);
                // The same kind number selects both the key class above and the codec that builds
                // the primitive.
                return crypt((Aead) new TinkProtoCodec(kind).createPrimitive((app.billing.WindowCallbackDelegate) key), in);
            }
            case "recycler": { // children (hidden or not) -> raw index of a visible index, visible count, bucket; then the child at visible
                // index "detach" detached and attached back there, and with "unhide" the hidden children unhidden
                androidx.recyclerview.widget.RecyclerView recycler = new androidx.recyclerview.widget.RecyclerView(RuntimeEnvironment.getApplication());
                // The RecyclerView is wrapped in a ValueHolder and given to the bridge that tracks
                // hidden children.
                PluginBridge children = new PluginBridge(new ValueHolder(recycler));
                for (int i = 0; i < in.getJSONArray("hidden").length(); i++) {
                    android.view.View view = new android.view.View(RuntimeEnvironment.getApplication());
                    // An ItemHolder is created for each view before it is added; the holder object
                    // itself is not stored here.
                    new recycling.ItemHolder(view);
                    // Children are added in input order at index -1, each hidden or not according
                    // to its hidden entry.
                    children.addViewAt(view, -1, in.getJSONArray("hidden").getBoolean(i));
                }
                // findPosition maps a visible index to a raw child index; for example, with hidden
                // [true, false, false], visible index 1 is the second visible child, raw 2.
                String result = "raw " + children.findPosition(in.getInt("visibleIndex")) + ", visible " + children.getVisibleChildCount() + ", " + children;
                if (in.has("detach")) {
                    // The child is fetched at the same index before detaching, so it can be
                    // reattached there.
                    android.view.View view = children.getChildAtIndex(in.getInt("detach"));
                    children.detachViewAt(in.getInt("detach"));
                    result += "; detached " + androidx.recyclerview.widget.RecyclerView.H(view) + ", " + recycler.getChildCount() + " children";
                    // The view is reattached with a 1x1 LayoutParams and false as the last
                    // argument, and its raw index is then read back from the RecyclerView.
                    children.attachViewAt(view, in.getInt("detach"), new android.view.ViewGroup.LayoutParams(1, 1), false);
                    result += "; attached back at raw " + recycler.indexOfChild(view) + ": " + androidx.recyclerview.widget.RecyclerView.H(view);
                }
                // The loop runs only when unhide is set, passing the current children to
                // children.removeView in turn.
                for (int i = 0; in.optBoolean("unhide") && i < recycler.getChildCount(); i++) {
                    children.removeView(recycler.getChildAt(i));
                }
                return result + (in.optBoolean("unhide") ? "; unhidden: visible " + children.getVisibleChildCount() + ", " + children : "");
            }
            case "exif": { // an EXIF orientation applied to a bitmap -> where its top-left corner goes
                android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(in.getInt("width"), in.getInt("height"), android.graphics.Bitmap.Config.ARGB_8888);
                android.graphics.Bitmap out = app.util.TypefaceCompatBase.applyExifOrientation(bitmap, in.getInt("orientation"));
                // The same bitmap coming back means no change was applied; otherwise the result
                // reports whether the source was recycled, the new size, and where the top-left
                // corner ended up.
                if (out == bitmap) {
                    return "unchanged";
                }
                return "source recycled " + bitmap.isRecycled() + ", " + out.getWidth() + "x" + out.getHeight()
                        + ", top-left to " + java.util.Arrays.toString(app.util.StyledResourcesTest.corner(out));
            }
            case "workrequest": { // a work request for a worker class; expedited with charging is refused
                PluginBridge builder = new PluginBridge(Class.forName(in.getString("worker")));
                // builder.secondary holds the job spec, which is edited directly before the
                // request is built.
                workspec.JobSpec spec = (workspec.JobSpec) builder.secondary;
                spec.expedited = in.getBoolean("expedited");
                if (in.getBoolean("charging")) {
                    // A fresh JobConstraints with a new UriTriggers replaces the spec's
                    // constraints before requiresCharging is set.
                    spec.constraints = new work.JobConstraints(0);
                    spec.constraints.contentUriTriggers = new work.UriTriggers();
                    spec.constraints.requiresCharging = true;
                }
                // Per the case comment, expedited together with charging makes this call throw,
                // which fails the full pass or prints in a single-job run.
                work.BuiltRequest request = builder.buildWorkRequest();
                return "id " + request.id + ", worker " + request.spec.workerClassName + ", merger " + request.spec.inputMergerClassName + ", tags " + request.tags;
            }
            case "webflag": { // the WebView settings flag through the provider's boundary (features: what the provider offers)
                // The provider's offered features come from a system property that is set around
                // the call and cleared in finally, so later jobs never see it.
                System.setProperty("webview.provider.features", in.getString("features"));
                android.webkit.WebSettings settings = new android.webkit.WebView(RuntimeEnvironment.getApplication()).getSettings();
                try {
                    app.compat.AppBridge.applyWebSettingsFlag(settings, in.getBoolean("value"));
                } finally {
                    System.clearProperty("webview.provider.features");
                }
                // The flag is read back through WebViewProvider.SETTINGS after the property has
                // been cleared.
                return app.webkit.WebViewProvider.SETTINGS.get(settings);
            }
            case "protofields": { // float, double and one boolean of four written and read back through the memory accessor;
                // a number field and a timestamp set by their builders, read the same way
                float[] f = {0};
                double[] d = {0};
                boolean[] b = new boolean[4];
                ads_mobile_sdk.hh3 accessor = ads_mobile_sdk.ih3.c;
                // Each offset is the arrayBaseOffset of its array class; the boolean offset is
                // shifted by booleanIndex, which must stay within 0 to 3 for the four-element
                // array.
                accessor.a(f, accessor.a.arrayBaseOffset(float[].class), (float) in.getDouble("float"));
                accessor.a(d, accessor.a.arrayBaseOffset(double[].class), in.getDouble("double"));
                accessor.a(b, accessor.a.arrayBaseOffset(boolean[].class) + in.getInt("booleanIndex"), true);
                app.core.NumberFieldWriter number = new app.core.NumberFieldWriter(new ads_mobile_sdk.z5_2());
                number.setNumber(ads_mobile_sdk.x5_2.valueOf(in.getString("number")));
                app.core.TimestampWriter time = new app.core.TimestampWriter(new ads_mobile_sdk.id());
                time.setTimestamp(in.getLong("timestamp"));
                // The number and timestamp fields are found by their declared names, value and
                // timestamp, so renaming either field makes getDeclaredField throw here.
                return accessor.c(f, accessor.a.arrayBaseOffset(float[].class)) + " " + accessor.b(d, accessor.a.arrayBaseOffset(double[].class)) + " " + java.util.Arrays.toString(b)
                        + "; number " + accessor.d(number.b_3, accessor.a.objectFieldOffset(ads_mobile_sdk.z5_2.class.getDeclaredField("value"))) + ", flags " + ads_mobile_sdk.z5_2.o((ads_mobile_sdk.z5_2) number.b_3)
                        + "; timestamp " + accessor.e(time.b_3, accessor.a.objectFieldOffset(ads_mobile_sdk.id.class.getDeclaredField("timestamp"))) + ", flags " + ads_mobile_sdk.id.o((ads_mobile_sdk.id) time.b_3);
            }
            case "duration": { // a value in a unit as a kotlin.time Duration
                long raw = AdSizeUtils.durationOf(in.getLong("value"), kotlin.time.DurationUnit.valueOf(in.getString("unit")));
                // Duration is a Kotlin inline value class that Java code handles as a long; its
                // static box-impl method turns the long into a Duration, so printing shows its
                // text form instead of the raw number.
                return kotlin.time.Duration.class.getMethod("box-impl", long.class).invoke(null, raw);
            }
            case "http2": { // HTTP/2 frames (hex) through the frame loop -> close code, peer settings, frames written back
                // A leading 1 keeps leading zero bytes through BigInteger; for example, "0000"
                // becomes 0x10000, which is bytes 01 00 00. The extra first byte is skipped by
                // starting the stream at offset 1, so the hex must have an even length.
                byte[] frames = new BigInteger("1" + in.getString("frames"), 16).toByteArray();
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                http2.Http2Session session = new http2.Http2Session(out);
                // session is both the reader's handler and the owner of out, whose bytes are
                // printed as the frames written back.
                new app.billing3.ContinuationRunner(session, new http2.FrameReader(
                        new java.io.ByteArrayInputStream(frames, 1, frames.length - 1), session), 7, false).invoke();
                return session.closeCode + " " + session.peerSettings + ", wrote " + hex(out.toByteArray());
            }
            case "gmsg": { // delay-page-loaded gmsgs (keys) -> hold counter after each, cancelled, page loaded
                ads_mobile_sdk.gt0.initialize(RuntimeEnvironment.getApplication());
                int[] loaded = {0};
                // The callback counts page-loaded calls in loaded[0].
                ads_mobile_sdk.yw0 delay = new ads_mobile_sdk.yw0(((ads_mobile_sdk.fb0) ads_mobile_sdk.gt0.a.a("")).scope, () -> loaded[0]++);
                List<Integer> counts = new ArrayList<>();
                for (int i = 0; i < in.getJSONArray("messages").length(); i++) {
                    Map<String, String> params = new LinkedHashMap<>();
                    // Each message is a space-separated list of keys, each mapped to an empty
                    // value in insertion order. A new handler is built for each message around the
                    // same delay object, so the counter carries across messages.
                    for (String key : in.getJSONArray("messages").getString(i).split(" ")) {
                        params.put(key, "");
                    }
                    new app.core.DelayPageGmsgHandler().handle(new ads_mobile_sdk.lw0(delay), params, null);
                    counts.add(delay.l.get());
                }
                delay.a();
                return "counter " + counts + ", cancelled " + delay.k.get() + ", page loaded " + loaded[0];
            }
            case "backup": { // secure-storage "action" (none: createBackup) -> migrated markers, data, config, legacy (status)
                List<SharedPreferences> prefs = new ArrayList<>();
                for (String name : new String[] {"data", "config", "legacy"}) {
                    prefs.add(RuntimeEnvironment.getApplication().getSharedPreferences(name, 0));
                    // All three names, data, config and legacy, must be present as objects,
                    // because a method reference on a null optJSONObject result throws
                    // NullPointerException at once.
                    for (String key : (Iterable<String>) in.optJSONObject(name)::keys) {
                        // commit writes synchronously, so the values are in place before any
                        // migration call reads them.
                        prefs.get(prefs.size() - 1).edit().putString(key, in.getJSONObject(name).getString(key)).commit();
                    }
                }
                nativelib.NativeLibEntry legacy = new nativelib.NativeLibEntry(0, false);
                // The legacy holder uses the legacy preferences as both its first and its second
                // store.
                legacy.first = legacy.second = prefs.get(2);
                securestorage.MigrationOptions options = new securestorage.MigrationOptions();
                options.recordBackupStatus = true;
                String key = in.getString("key");
                // Any action other than the three named ones runs deleteMigratedMarkers.
                switch (in.optString("action", "createBackup")) {
                    case "createBackup":
                        StorageMigrationBackup.createBackup(prefs.get(0), prefs.get(1), legacy, options, key);
                        break;
                    case "deleteBackup":
                        StorageMigrationBackup.deleteBackup(prefs.get(0), prefs.get(1), legacy, key);
                        break;
                    case "cleanupOriginals":
                        StorageMigrationBackup.cleanupOriginals(prefs.get(0), prefs.get(1), legacy, key);
                        break;
                    default:
                        StorageMigrationBackup.deleteMigratedMarkers(legacy, key);
                }
                // Each preferences file is printed as a TreeMap so its keys come out sorted, in
                // the order data, config, legacy.
                return "migrated markers " + StorageMigrationBackup.hasMigratedMarkers(legacy, key) + ", " + prefs.stream().map(p -> new java.util.TreeMap<>(p.getAll())).collect(Collectors.toList());
            }
            case "datastore": { // a text DataStore, each tail appended by updateData (Append) -> new values, data, file
                // Append returns value plus tail straight from invoke without suspending; create
                // hands back this same instance instead of a copy.
                class Append extends bc.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
                    final String tail;
                    Append(String tail) { super(2, null); this.tail = tail; }
                    public coroutines.Resumable create(Object value, coroutines.Resumable completion) { return this; }
                    public Object invoke(Object value, Object completion) { return value + tail; }
                    public Object invokeSuspend(Object result) { return result; }
                }
                java.io.File file = app.storage.migration.StorageMigrationBackup.getDataStoreFile(RuntimeEnvironment.getApplication(), in.getString("file"));
                // The serializer stores one string as the file's bytes, using the platform default
                // charset in both directions.
                v0.DataStoreImpl store = new v0.DataStoreImpl(file, new v0.DataStoreImpl.Serializer() {
                    public Object getDefaultValue() { return ""; }
                    public Object readFrom(java.io.InputStream input) throws java.io.IOException { return new String(input.readAllBytes()); }
                    public void writeTo(Object value, java.io.OutputStream output) throws java.io.IOException { output.write(((String) value).getBytes()); }
                }, kotlinx.coroutines.GlobalScope.INSTANCE);
                List<Object> values = new ArrayList<>();
                for (String tail : in.getString("append").split(" ")) {
                    // Each update runs in its own runBlocking, and the value it returns, the new
                    // data, is kept in order.
                    values.add(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.updateData(new Append(tail), ContinuationAdapter.of(c))));
                }
                // data is the first value of the store's flow after all the updates, and file is
                // the raw file text, so the two can be compared.
                return "updates " + values + ", data " + BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> kotlinx.coroutines.flow.FlowKt.first(store.getData(), c)) + ", file " + new String(Files.readAllBytes(file.toPath()));
            }
            case "settings": // Crashlytics settings JSON -> settings with defaults
                return new com.google.gson.Gson().toJson(new app.compat.AppBridge().parseSettings(null, in));
            case "flag": // a measurement flag's value by class and index
                // The class "FlagValues" selects FlagValues; any other text selects FlagSupplier.
                return "FlagValues".equals(in.getString("class")) ? new app.flags.FlagValues(in.getInt("index")).getValue()
                        : new app.flags.FlagSupplier(in.getInt("index")).getValue();
            case "enums": { // "parser" on "value"; the billing-program set of "programs" and "program"
                Set<Object> programs = new java.util.HashSet<>();
                for (String name : in.getString("programs").split(" ")) {
                    // programs is parsed name by name into a HashSet, so duplicates collapse.
                    programs.add(zaltalin.support.BillingProgram.parse(name));
                }
                // The parser name selects one of four AppBridge parse methods from a fixed map;
                // any other name gets null from the map, and the apply call then throws
                // NullPointerException.
                return Map.<String, java.util.function.Function<String, Object>>of("parseImageLayout", AppBridge::parseImageLayout,
                        "parseIapStore", AppBridge::parseIapStore, "parsePurchaseState", AppBridge::parsePurchaseState,
                        "parseBillingPlanType", AppBridge::parseBillingPlanType).get(in.getString("parser")).apply(in.getString("value"))
                        + ", programs " + AdSizeUtils.collectSpecifiedValues(programs, zaltalin.support.BillingProgram.parse(in.getString("program")));
            }
            case "awaitevent": { // a one-shot wait for event "kind" (1: purchase error) over Play's unpaid purchases
                billing.DartSide dart = new billing.DartSide(Robolectric.setupActivity(android.app.Activity.class));
                dart.call("initConnection", null);
                List<Object> got = new ArrayList<>();
                // The wait is registered before any purchase is requested, so events from those
                // purchases can reach the recorder.
                dart.plugin.iapModule.awaitEvent(in.getInt("kind"), billing.DartSide.recorder(got));
                for (String sku : in.getString("purchases").split(" ")) {
                    // Each SKU gets its own in-app requestPurchase.
                    dart.call("requestPurchase", billing.DartSide.purchase("in-app", sku));
                }
                return "resumed with " + new com.google.gson.Gson().toJson(got);
            }
            case "billingresult": { // external-offer result to its receiver, overrides flag, BillingResult, CountryInfo
                ProxyBillingActivityV2 activity = Robolectric.setupActivity(ProxyBillingActivityV2.class);
                List<String> got = new ArrayList<>();
                // The anonymous receiver records each result it gets as the code followed by the
                // bundle's text.
                activity.B = new android.os.ResultReceiver(null) {
                    protected void onReceiveResult(int code, Bundle data) { got.add(code + " " + data); }
                };
                new PlatformBridge(activity, 0).onActivityResultReceived(new activityresult.ActivityResultData(in.getInt("resultCode"),
                        new Intent().putExtra("RESPONSE_CODE", in.getInt("responseCode"))));
                Bundle metaData = new Bundle();
                // The testing flag is placed in the app's meta-data through the shadow package
                // manager before isBillingOverridesTestingEnabled is called.
                metaData.putBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", in.getBoolean("overridesTesting"));
                org.robolectric.Shadows.shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
                app.billing.BillingResult result = new app.billing.BillingResult();
                result.responseCode = in.getInt("billingResponseCode");
                result.debugMessage = in.getString("debugMessage");
                return "receiver got " + got + ", overrides " + new app.billing.BillingComponents(activity).isBillingOverridesTestingEnabled()
                        + ", " + result + ", country " + new app.billing.CountryInfo(in.getString("countryInfo")).countryCode;
            }
            case "adevents": { // checksums to a pending result; dispatch kinds 7-11 to a listener
                SettableFuture<Object> pending = SettableFuture.create();
                // The checksum list goes to onChecksumsReady, and pending is completed with
                // whatever the listener passes to set.
                new app.core.ChecksumListener(pending::set).onChecksumsReady(List.of(in.getString("checksums").split(" ")));
                List<String> calls = new ArrayList<>();
                // A dynamic proxy implements EventListener and records only method names; each
                // call returns the Boolean from add, which suits void or boolean methods.
                Object listener = java.lang.reflect.Proxy.newProxyInstance(ExampleTest.class.getClassLoader(),
                        new Class<?>[] {listeners.EventListener.class}, (proxy, method, args) -> calls.add(method.getName()));
                for (String kind : in.getString("kinds").split(" ")) {
                    // Each kind gets its own codec, which dispatches once with null and false as
                    // the other arguments.
                    new TinkProtoCodec(Integer.parseInt(kind)).dispatch((listeners.EventListener) listener, null, false);
                }
                return "checksums " + pending.get() + ", listener calls " + calls;
            }
            case "webcert": { // Pigeon "calls" on the input's certificate or a provider's ClientCertRequest
                // Setting up MainActivity provides the engine messenger that the Pigeon channels
                // answer on.
                engine.EngineMessenger messenger = Robolectric.setupActivity(MainActivity.class).messenger;
                X509Certificate x509 = (X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(
                        new java.io.ByteArrayInputStream(in.getString("certificate").getBytes(StandardCharsets.UTF_8)));
                app.webkit.PendingClientCertRequest request = new app.webkit.PendingClientCertRequest("localhost", 443);
                List<Object> replies = new ArrayList<>();
                for (String call : in.getString("calls").split(" ")) {
                    // Calls starting with Ssl get the input certificate wrapped as an
                    // SslCertificate. Every other call gets the request, a freshly generated EC
                    // private key and a one-certificate chain. Only the first element of the reply
                    // list is kept.
                    Object reply = ((List<?>) engine.Dart.call(messenger, "dev.flutter.pigeon.webview_flutter_android." + call, null, call.startsWith("Ssl")
                            ? List.of(new SslCertificate(x509)) : List.of(request, java.security.KeyPairGenerator.getInstance("EC").generateKeyPair().getPrivate(), List.of(x509)))).get(0);
                    // A DName reply is shown as its getDName text.
                    replies.add(reply instanceof SslCertificate.DName ? ((SslCertificate.DName) reply).getDName() : reply);
                }
                // request.answer shows what the calls left on the pending request.
                return replies + ", request " + request.answer;
            }
            case "uicompat": { // a result to its fragment; a view kept in place as the IME opens; system UI flags
                android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);
                fragments.FragmentRegistry fragments = new fragments.FragmentRegistry();
                List<Object> got = new ArrayList<>();
                // Fragment f0 gets a result callback, and the IntentSenderRecord ties requestCode
                // to f0.
                fragments.fragmentStore.add("f0", (code, result, data) -> got.add(code + " " + result + " " + data.getData()));
                fragments.launchedIntentSenders.add(new fragments.IntentSenderRecord("f0", in.getInt("requestCode")));
                new PlatformBridge(fragments, 10).onActivityResultReceived(new activityresult.ActivityResultData(in.getInt("resultCode"), new Intent().setData(Uri.parse(in.getString("data")))));
                View view = new View(activity);
                activity.setContentView(view);
                app.compat.InsetsAnimationCallback callback = new app.compat.InsetsAnimationCallback(new app.compat.AnimationHost(view));
                // The IME animation has no interpolator and a 200 ms duration. onPrepare runs
                // before the view moves and onStart after, the order in which the platform calls
                // WindowInsetsAnimation callbacks.
                android.view.WindowInsetsAnimation ime = new android.view.WindowInsetsAnimation(android.view.WindowInsets.Type.ime(), null, 200);
                callback.onPrepare(ime);
                // Moving the view up by imeHeight between the two calls plays the layout shift;
                // the printed translation shows what the callback applied to keep the view in
                // place.
                view.offsetTopAndBottom(-in.getInt("imeHeight"));
                callback.onStart(ime, new android.view.WindowInsetsAnimation.Bounds(android.graphics.Insets.NONE, android.graphics.Insets.of(0, 0, 0, in.getInt("imeHeight"))));
                View decor = activity.getWindow().getDecorView();
                app.compat.SystemUiController controller = new app.compat.SystemUiController(activity.getWindow(), new app.holder.ActivityHolder(new app.control.ControllerListener(decor)));
                // The behaviours and the light status bar apply to the window's decor view, whose
                // system UI visibility flags are printed in hex.
                controller.applyBehaviors(in.getInt("behaviors"));
                controller.setLightStatusBar(in.getBoolean("lightStatusBar"));
                return "fragment got " + got + ", translation " + view.getTranslationY() + ", system UI flags 0x" + Integer.toHexString(decor.getSystemUiVisibility());
            }
            case "signature": { // an offer signature (null when a field is missing); the process-wide store
                Map<String, Object> map = new LinkedHashMap<>();
                // Every input key is copied into the map as it stands, so a field left out of the
                // input is simply absent for parseSignature.
                for (String key : (Iterable<String>) in::keys) {
                    map.put(key, in.get(key));
                }
                return new com.google.gson.Gson().toJson(StorageMigrationBackup.parseSignature(map)) + ", store of "
                        + webview.StoreHolder.getStore(RuntimeEnvironment.getApplication()).context.getClass().getName();
            }
            case "filechange": { // the DataStore file-change flow while the directory observer reports "events"
                java.io.File file = StorageMigrationBackup.getDataStoreFile(RuntimeEnvironment.getApplication(), in.getString("file"));
                List<Object> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
                // Collection runs on GlobalScope with the IO dispatcher; its first value shows the
                // flow has begun.
                kotlinx.coroutines.Job collecting = BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, c) -> new yc.ChannelFlow(new app.billing.zaltalin.BillingTask(file, null, 13)).collect((value, c2) -> seen.add(value) ? kotlin.Unit.INSTANCE : null, c));
                // The loop waits up to 500 times 10 ms for that first value before any event is
                // sent, and carries on anyway if none arrives.
                for (int i = 0; i < 500 && seen.isEmpty(); i++) {
                    Thread.sleep(10);
                }
                for (String name : in.getString("events").split(" ")) {
                    // Each name is sent as a MOVED_TO event for the file's canonical parent
                    // directory.
                    v0.MulticastFileObserver.c.get(file.getParentFile().getCanonicalPath()).onEvent(android.os.FileObserver.MOVED_TO, name);
                }
                // A fixed 300 ms pause gives the events time to reach the collector before it is
                // cancelled.
                Thread.sleep(300);
                collecting.cancel(null);
                // The first value is left out of the count; for example, seen holding the first
                // value and one change gives 1.
                return "changes after the first " + (seen.size() - 1);
            }
            case "settingsfetch": { // settings, and a kind-7 GET of any "path", from the loopback server (or -Dsettings.authority)
                try (settings.SettingsServer server = new settings.SettingsServer(in.getInt("status"), in.getString("body"))) {
                    javax.net.ssl.SSLSocketFactory saved = HttpsURLConnection.getDefaultSSLSocketFactory();
                    HttpsURLConnection.setDefaultSSLSocketFactory(server.clientSocketFactory());
                    // -Dsettings.authority sends the fetch to another host, while the local server
                    // still starts and the socket factory is still swapped.
                    String authority = System.getProperty("settings.authority", server.authority());
                    app.purchase.RemoteSettingsFetcher fetcher = new app.purchase.RemoteSettingsFetcher(authority, in.getString("appId"));
                    Object[] fetched = new Object[1];
                    try {
                        // Both callbacks write into fetched[0], so the result shows either the
                        // JSON or "error " followed by the message.
                        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> app.purchase.BillingCoroutineKt.fetchRemoteSettings(fetcher, Map.of(),
                                (json, c2) -> fetched[0] = json, (error, c2) -> fetched[0] = "error " + error, c));
                        // The optional GET is submitted to the common ForkJoin pool with an empty
                        // query map and awaited, and only its body is printed.
                        return "settings " + fetched[0] + (in.has("path") ? ", GET " + java.util.concurrent.ForkJoinPool.commonPool().submit(
                                new PluginBridge("https://" + authority + in.getString("path"), new java.util.HashMap())::executeGet).get().body : "");
                    } finally {
                        HttpsURLConnection.setDefaultSSLSocketFactory(saved);
                    }
                }
            }
            case "crashreport": { // one Crashlytics piece by "part"
                AppBridge bridge = new AppBridge();
                // core is the reporter of the CrashReporting singleton, shared by the breadcrumb
                // and fatal parts.
                crashcore.CrashReporter core = crashentry.CrashReporting.getInstance().core;
                switch (in.getString("part")) {
                    case "rollout":
                        // Fixed's load does nothing and returns Unit, so fetchRate works with the
                        // given values as they are.
                        class Fixed implements app.purchase.SettingValue {
                            final Double value;
                            Fixed(double value) { this.value = value; }
                            public Double getValue() { return value; }
                            public Object load(kotlin.coroutines.Continuation c) { return kotlin.Unit.INSTANCE; }
                        }
                        // optDouble gives NaN for a missing local or remote, so the value reaches
                        // RolloutSettings as a Double NaN, not null.
                        app.purchase.RolloutSettings rollout = new app.purchase.RolloutSettings(new Fixed(in.optDouble("local")), new Fixed(in.optDouble("remote")));
                        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> rollout.fetchRate(c));
                        return "sampling rate " + rollout.getRate();
                    case "collector":
                        // The values become a flow. awaitSettings returns the first value,
                        // collectInto then runs the flow, and cached.cache shows what was kept.
                        Object[] values = in.getString("values").split(" ");
                        app.purchase.CachedSettings cached = new app.purchase.CachedSettings(() -> kotlinx.coroutines.flow.FlowKt.flowOf(values));
                        app.purchase.SettingsCollector collector = new app.purchase.SettingsCollector(cached);
                        Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> collector.awaitSettings(c));
                        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> collector.collectInto(c));
                        return "first " + first + ", cached " + cached.cache.get();
                    case "breadcrumb":
                        PlatformBridge receiver = new PlatformBridge((Object) null, 0);
                        receiver.registerHandler(new crashlytics.BreadcrumbHandler(core));
                        Bundle params = new Bundle();
                        params.putString("value", in.getString("value"));
                        receiver.recordBreadcrumb(in.getString("name"), params);
                        // An empty task is submitted to the disk worker and awaited before the
                        // last log entry is read.
                        core.workers.diskWorker.submit(() -> { }).get();
                        return core.log.get(core.log.size() - 1);
                    case "trimStackTrace":
                        return Stream.of(bridge.trimStackTrace(Stream.of(in.getString("frames").split(" ")).map(method -> new StackTraceElement("C", method, "C.java", 1))
                                .toArray(StackTraceElement[]::new))).map(StackTraceElement::getMethodName).collect(Collectors.joining(" "));
                    case "fatal":
                        StorageMigrationBackup.logFatalEventCounts(new io.flutter.plugins.firebase.crashlytics.FlutterError(in.getString("message")));
                        // As with breadcrumbs, an empty task on the common worker is awaited
                        // before the last fatal event is read.
                        core.workers.commonWorker.submit(() -> { }).get();
                        return core.fatalEvents.get(core.fatalEvents.size() - 1);
                    case "components": // "name provides needs...", ", " between ("-": no name)
                        List<Object> list = new ArrayList<>();
                        for (String spec : in.getString("components").split(", ")) {
                            String[] words = spec.split(" ");
                            Set<Object> needs = new java.util.HashSet<>();
                            // Words from index 2 onward name needed classes, each wrapped in a
                            // Dependency; Class.forName loads every name, so an unknown one throws
                            // ClassNotFoundException.
                            for (int i = 2; i < words.length; i++) {
                                needs.add(new components.Dependency(new components.SettingValue(null, Class.forName(words[i])), 1, 0));
                            }
                            list.add(new components.ComponentInfo(words[0].equals("-") ? null : words[0], Set.of(new components.SettingValue(null, Class.forName(words[1]))),
                                    needs, 0, 0, container -> "made " + words[1], Set.of()));
                        }
                        // The graph is validated on a copy before wrapping, so a bad graph throws
                        // before any factory is called.
                        webview.WebViewHelpers.validateDependencyGraph(new ArrayList<>(list));
                        // Each factory is called with null, and a ComponentWrapper factory is
                        // marked "wrapped".
                        return ((List<components.ComponentInfo>) bridge.wrapComponents(() -> list)).stream().map(info ->
                                (info.factory instanceof app.core.ComponentWrapper ? "wrapped " : "") + info.factory.create(null)).collect(Collectors.toList());
                    default: // the transport context builder
                        // priority is a PriorityLevel name, or null when absent; a missing
                        // backendName passes null to the setter.
                        PluginBridge builder = new PluginBridge(null, null, in.has("priority") ? delivery.PriorityLevel.valueOf(in.getString("priority")) : null, 0);
                        builder.setBackendName(in.optString("backendName", null));
                        return builder.build().backendName + " " + builder.build().priority;
                }
            }
            case "diagnostics": { // Crashlytics loggers, profile-installer results, a native library in an APK; the log
                ShadowLog.clear();
                // The log is cleared and the FirebaseCrashlytics tag made loggable at DEBUG before
                // the calls, so the printed log holds what they write.
                ShadowLog.setLoggable("FirebaseCrashlytics", android.util.Log.DEBUG);
                new app.flags.FlagValues(19).logEvent(new Bundle());
                new TinkProtoCodec(0).onFailure(new java.io.IOException(in.getString("settingsError")));
                new AppBridge().logCompressedDiagnostic();
                new AppBridge().logInstallResult(in.getInt("installResult"), new java.io.IOException(in.getString("installError")));
                // The temp APK holds empty entries named by the input's entries list.
                java.io.File apk = java.io.File.createTempFile("base", ".apk");
                apk.deleteOnExit();
                try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(apk))) {
                    for (String name : in.getString("entries").split(" ")) {
                        zip.putNextEntry(new java.util.zip.ZipEntry(name));
                    }
                }
                android.content.pm.ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
                String base = info.sourceDir;
                // sourceDir points at the temp APK for the lookup and is restored right after it.
                info.sourceDir = apk.getPath();
                // abis is a space-separated list of ABI names and library is the name looked up;
                // found is null when no entry matches.
                nativelib.NativeLibEntry found = app.flags.FlagValues.findNativeLibrary(RuntimeEnvironment.getApplication(), in.getString("abis").split(" "),
                        in.getString("library"), new app.consent.ConsentPlugin(null, "relinker", null, null, 3));
                info.sourceDir = base;
                return "found " + (found == null ? null : found.zipEntry.getName()) + ", log "
                        + ShadowLog.getLogs().stream().map(line -> line.tag + ": " + line.msg).collect(Collectors.toList());
            }
            default:
                throw new IllegalArgumentException("unknown job " + job + "; jobs: " + String.join(", ", JOBS));
        }
    }

    /** Encrypts "message" with "ad", decrypts, then decrypts a changed ciphertext. */
    private static String crypt(Aead aead, JSONObject in) throws Exception {
        // The same associated data is used to encrypt and decrypt, so the first decrypt gives back
        // the message.
        byte[] ad = in.getString("ad").getBytes(StandardCharsets.UTF_8);
        byte[] ciphertext = aead.encrypt(in.getString("message").getBytes(StandardCharsets.UTF_8), ad);
        String result = ciphertext.length + "-byte ciphertext, decrypts to " + new String(aead.decrypt(ciphertext, ad), StandardCharsets.UTF_8);
        // Flipping the lowest bit of the last byte changes the ciphertext; a decrypt that still
        // succeeds is reported as ACCEPTED and a GeneralSecurityException as refused, while any
        // other exception propagates.
        ciphertext[ciphertext.length - 1] ^= 1;
        try {
            aead.decrypt(ciphertext, ad);
            return result + "; changed ciphertext ACCEPTED";
        } catch (java.security.GeneralSecurityException e) {
            return result + "; changed ciphertext refused";
        }
    }

    /** The array's values, JSON null as null. */
    private static List<Object> list(org.json.JSONArray array) throws Exception {
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // isNull is checked so that JSONObject.NULL is not kept as an object.
            values.add(array.isNull(i) ? null : array.get(i));
        }
        return values;
    }

    /** A field element in Field25519's 10 limbs (26, 25, 26, ... bits). */
    private static long[] limbs(String decimal) {
        // The value is reduced mod 2^255-19 first, so negative or oversized inputs wrap into the
        // field.
        BigInteger value = new BigInteger(decimal).mod(BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19)));
        long[] limbs = new long[10];
        // Limb i holds 26 bits when i is even and 25 when it is odd. Shifts run 0, 26, 51, 77,
        // 102, 128, 153, 179, 204, 230, covering 255 bits. For example, 2^26 gives limb 0 as 0 and
        // limb 1 as 1.
        for (int i = 0, shift = 0; i < 10; shift += i % 2 == 0 ? 26 : 25, i++) {
            limbs[i] = value.shiftRight(shift).longValue() & ((1L << (i % 2 == 0 ? 26 : 25)) - 1);
        }
        return limbs;
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            // %02x prints a signed byte as two unsigned hex digits, so -1 comes out as ff.
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    /** The JSON tree as maps, lists and values, for printing. */
    private static Object tree(JsonElement element) {
        // Objects become insertion-ordered maps and arrays become lists, recursively; a primitive
        // gives its held value, and any other element gives null.
        if (element instanceof JsonObject) {
            Map<Object, Object> map = new LinkedHashMap<>();
            for (Map.Entry entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), tree((JsonElement) entry.getValue()));
            }
            return map;
        }
        if (element instanceof JsonArray) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : ((JsonArray) element).elements) {
                list.add(tree(item));
            }
            return list;
        }
        return element instanceof JsonPrimitive ? ((JsonPrimitive) element).value : null;
    }
}

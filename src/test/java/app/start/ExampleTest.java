package app.start;

import android.content.ClipData;
import android.content.SharedPreferences;
import android.net.Uri;
import app.ads.banner.AdSize;
import app.billing.AdSizeUtils;
import app.billing.CompatHelper;
import app.billing.Purchase;
import app.bridge.PlatformBridge;
import plugin.bridge.PluginBridge;
import aead.CipherBackedKey;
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
import app.core.TinkProtoCodec;
import bytes.ByteSequence;
import bytes.SecretBytes;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KmsClients;
import common.ValueHolder;
import continuations.ContinuationAdapter;
import core.OutputPrefix;
import java.math.BigInteger;
import keys.NativeLibEntry;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kms.LocalKmsClient;
import mac.CmacVariant;
import serialization.SerializedKey;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import json.JsonArray;
import json.JsonElement;
import json.JsonObject;
import json.JsonPrimitive;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library jobs no channel reaches (L in JOBS.md): -Djob=NAME -Dinput=FILE prints what the job's
 * call returns or throws. Without -Djob every job runs on scripts/NAME.json and must return.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleTest {
    private static final String[] JOBS = {"purchase", "adsize", "contentinfo", "keyset", "json", "regex", "ed25519", "cmac", "kms", "aead", "recycler", "exif", "workrequest", "webflag",
            "protofields", "duration", "http2", "gmsg", "backup", "datastore", "settings", "flag"};

    @Test
    public void runsJobs() throws Exception {
        String job = System.getProperty("job");
        for (String name : job != null ? new String[] {job} : JOBS) {
            String input = new String(Files.readAllBytes(Paths.get(job != null && System.getProperty("input") != null
                    ? System.getProperty("input") : "scripts/" + name + ".json")), StandardCharsets.UTF_8);
            Object result;
            try {
                result = run(name, input);
            } catch (Exception e) {
                if (job == null) {
                    throw e;
                }
                result = "throws " + e;
            }
            System.out.println(name + ": " + result);
        }
    }

    private static Object run(String job, String input) throws Exception {
        JSONObject in = input.trim().startsWith("{") ? new JSONObject(input) : new JSONObject();
        switch (job) {
            case "purchase": // P10: Play's Purchase from its JSON
                return new Purchase(in.getJSONObject("purchase").toString(), in.getString("signature")).getProductIds();
            case "adsize": { // A1: inline adaptive banner size
                AdSize size = AdSizeUtils.getInlineAdaptiveBannerSize(RuntimeEnvironment.getApplication(), in.getInt("width"), in.getInt("orientation"));
                return size.width + "x" + size.height;
            }
            case "contentinfo": { // F8: ContentInfo builder
                PlatformBridge builder = new PlatformBridge(ClipData.newPlainText("text", in.getString("text")), in.getInt("source"));
                builder.setContentUri(Uri.parse(in.getString("linkUri")));
                builder.setContentFlags(in.getInt("flags"));
                return builder.build();
            }
            case "keyset": // C5: a Tink keyset in JSON
                return AdSizeUtils.parseKeysetHandle(input).handle;
            case "json": // J1: JSON tree
                return tree(CompatHelper.parseJson(input));
            case "regex": { // H6: regex group values
                Matcher matcher = Pattern.compile(in.getString("pattern")).matcher(in.getString("text"));
                return matcher.find() ? new PluginBridge(matcher, in.getString("text")).getGroupValues() : "no match";
            }
            case "ed25519": { // C1: affine x, y as the partial point (x:y:1, T=1) -> 32-byte encoding
                PluginBridge base = new PluginBridge();
                base.primary = limbs(in.getString("x"));
                base.secondary = limbs(in.getString("y"));
                base.tertiary = limbs("1");
                return hex(new PluginBridge(new NativeLibEntry(base, limbs("1"))).toBytes());
            }
            case "cmac": { // C2: AES-CMAC parameters builder, then the key builder -> output prefix
                PluginBridge params = new PluginBridge(0);
                params.checkKeySize(in.getInt("keySize"));
                params.checkTagSize(in.getInt("tagSize"));
                params.secondary = CmacVariant.valueOf(in.getString("variant"));
                Integer id = in.has("id") ? in.getInt("id") : null;
                return "prefix " + hex(new PluginBridge(params.buildHmacParameters(),
                        new ValueHolder(new ByteSequence(new byte[in.getInt("keySize")])), id, 0).buildAesCmacKey().outputPrefix.data);
            }
            case "kms": { // C3 + C4: a KMS AEAD key serialized, parsed back and used through a local KMS client
                KmsClients.add(new LocalKmsClient());
                Integer id = in.has("id") ? in.getInt("id") : null;
                SerializedKey key = new TinkProtoCodec(24).serializeKey(RemoteAeadKey.create(
                        new RemoteAeadParameters(in.getString("keyUri"), KmsVariant.valueOf(in.getString("variant"))), id));
                Aead aead = (Aead) new TinkProtoCodec(20).createPrimitive(new TinkProtoCodec(25).parseKey(key));
                return key.typeUrl + " " + hex(key.value.toByteArray()) + " " + key.outputPrefixType + " -> " + crypt(aead, in);
            }
            case "aead": { // C4: AEAD kind 15-19 on a random key, no prefix
                int kind = in.getInt("kind");
                SecretBytes secret = new SecretBytes(new ByteSequence(com.google.crypto.tink.subtle.Random.randBytes(in.getInt("keySize"))));
                ByteSequence none = OutputPrefix.EMPTY;
                Object key = kind == 15 ? new HmacAeadKey(new HmacAeadParameters(16, 16, HmacAeadParameters.HashType.SHA256), secret,
                        new SecretBytes(new ByteSequence(new byte[32])), none)
                        : kind == 16 ? new EaxKey(new EaxParameters(16, 16), secret, none)
                        : kind == 17 ? new FixedIvKey(new FixedIvParameters(12, 16), secret, none)
                        : kind == 18 ? new GcmSivKey(secret, none) : new CipherBackedKey(secret, none);
                return crypt((Aead) new TinkProtoCodec(kind).createPrimitive((app.billing.WindowCallbackDelegate) key), in);
            }
            case "recycler": { // H1: children (hidden or not) -> raw index of a visible index, visible count, bucket
                androidx.recyclerview.widget.RecyclerView recycler = new androidx.recyclerview.widget.RecyclerView(RuntimeEnvironment.getApplication());
                PluginBridge children = new PluginBridge(new ValueHolder(recycler));
                for (int i = 0; i < in.getJSONArray("hidden").length(); i++) {
                    android.view.View view = new android.view.View(RuntimeEnvironment.getApplication());
                    new recycling.ItemHolder(view);
                    children.addViewAt(view, -1, in.getJSONArray("hidden").getBoolean(i));
                }
                return "raw " + children.findPosition(in.getInt("visibleIndex")) + ", visible " + children.getVisibleChildCount() + ", " + children;
            }
            case "exif": { // H2: an EXIF orientation applied to a bitmap -> where its top-left corner goes
                android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(in.getInt("width"), in.getInt("height"), android.graphics.Bitmap.Config.ARGB_8888);
                android.graphics.Bitmap out = app.util.TypefaceCompatBase.applyExifOrientation(bitmap, in.getInt("orientation"));
                if (out == bitmap) {
                    return "unchanged";
                }
                float[] corner = {0, 0};
                org.robolectric.Shadows.shadowOf(out).getCreatedFromMatrix().mapPoints(corner);
                return "source recycled " + bitmap.isRecycled() + ", top-left to " + java.util.Arrays.toString(corner);
            }
            case "workrequest": { // H3: a work request for a worker class; expedited with charging is refused
                PluginBridge builder = new PluginBridge(Class.forName(in.getString("worker")));
                workspec.JobSpec spec = (workspec.JobSpec) builder.secondary;
                spec.expedited = in.getBoolean("expedited");
                if (in.getBoolean("charging")) {
                    spec.constraints = new work.JobConstraints(0);
                    spec.constraints.contentUriTriggers = new work.UriTriggers();
                    spec.constraints.requiresCharging = true;
                }
                work.BuiltRequest request = builder.buildWorkRequest();
                return "id " + request.id + ", worker " + request.spec.workerClassName + ", merger " + request.spec.inputMergerClassName + ", tags " + request.tags;
            }
            case "webflag": { // H4: the WebView settings flag through the provider's boundary (features: what the provider offers)
                System.setProperty("webview.provider.features", in.getString("features"));
                android.webkit.WebSettings settings = new android.webkit.WebView(RuntimeEnvironment.getApplication()).getSettings();
                try {
                    app.compat.AppBridge.applyWebSettingsFlag(settings, in.getBoolean("value"));
                } finally {
                    System.clearProperty("webview.provider.features");
                }
                return app.webkit.WebViewProvider.SETTINGS.get(settings);
            }
            case "protofields": { // H5: float, double and one boolean of four written through the memory accessor
                float[] f = {0};
                double[] d = {0};
                boolean[] b = new boolean[4];
                ads_mobile_sdk.hh3 accessor = ads_mobile_sdk.ih3.c;
                accessor.a(f, accessor.a.arrayBaseOffset(float[].class), (float) in.getDouble("float"));
                accessor.a(d, accessor.a.arrayBaseOffset(double[].class), in.getDouble("double"));
                accessor.a(b, accessor.a.arrayBaseOffset(boolean[].class) + in.getInt("booleanIndex"), true);
                return f[0] + " " + d[0] + " " + java.util.Arrays.toString(b);
            }
            case "duration": { // H6: a value in a unit as a kotlin.time Duration
                long raw = AdSizeUtils.durationOf(in.getLong("value"), time.DurationUnit.valueOf(in.getString("unit")));
                return kotlin.time.Duration.class.getMethod("box-impl", long.class).invoke(null, raw);
            }
            case "http2": { // H7: HTTP/2 frames (hex) through the frame loop -> close code, peer settings, frames written back
                byte[] frames = new BigInteger("1" + in.getString("frames"), 16).toByteArray();
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                http2.Http2Session session = new http2.Http2Session(out);
                new app.billing3.ContinuationRunner(session, new http2.FrameReader(
                        new java.io.ByteArrayInputStream(frames, 1, frames.length - 1), session), 7, false).invoke();
                return session.closeCode + " " + session.peerSettings + ", wrote " + hex(out.toByteArray());
            }
            case "gmsg": { // A5: delay-page-loaded gmsgs (keys) -> hold counter after each, cancelled
                ads_mobile_sdk.gt0.initialize(RuntimeEnvironment.getApplication());
                ads_mobile_sdk.yw0 delay = new ads_mobile_sdk.yw0(((ads_mobile_sdk.fb0) ads_mobile_sdk.gt0.a.a("")).scope, () -> { });
                List<Integer> counts = new ArrayList<>();
                for (int i = 0; i < in.getJSONArray("messages").length(); i++) {
                    Map<String, String> params = new LinkedHashMap<>();
                    for (String key : in.getJSONArray("messages").getString(i).split(" ")) {
                        params.put(key, "");
                    }
                    new app.core.DelayPageGmsgHandler().handle(new ads_mobile_sdk.lw0(delay), params, null);
                    counts.add(delay.l.get());
                }
                return "counter " + counts + ", cancelled " + delay.k.get();
            }
            case "backup": { // J2: secure-storage backup -> data, config, legacy (status)
                List<SharedPreferences> prefs = new ArrayList<>();
                for (String name : new String[] {"data", "config", "legacy"}) {
                    prefs.add(RuntimeEnvironment.getApplication().getSharedPreferences(name, 0));
                    for (String key : (Iterable<String>) in.optJSONObject(name)::keys) {
                        prefs.get(prefs.size() - 1).edit().putString(key, in.getJSONObject(name).getString(key)).commit();
                    }
                }
                nativelib.NativeLibEntry legacy = new nativelib.NativeLibEntry(0, false);
                legacy.first = legacy.second = prefs.get(2);
                securestorage.MigrationOptions options = new securestorage.MigrationOptions();
                options.recordBackupStatus = true;
                app.storage.migration.StorageMigrationBackup.createBackup(prefs.get(0), prefs.get(1), legacy, options, in.getString("key"));
                return prefs.stream().map(p -> new java.util.TreeMap<>(p.getAll())).collect(java.util.stream.Collectors.toList());
            }
            case "datastore": { // J3: a text DataStore, each tail appended by updateData (Append) -> new values, data, file
                class Append extends bc.i implements ic.p_2 {
                    final String tail;
                    Append(String tail) { super(2, null); this.tail = tail; }
                    public zb.c_2 create(Object value, zb.c_2 completion) { return this; }
                    public Object invoke(Object value, Object completion) { return value + tail; }
                    public Object invokeSuspend(Object result) { return result; }
                }
                java.io.File file = app.storage.migration.StorageMigrationBackup.getDataStoreFile(RuntimeEnvironment.getApplication(), in.getString("file"));
                v0.c0_2 store = new v0.c0_2(file, new v0.c0_2.Serializer() {
                    public Object getDefaultValue() { return ""; }
                    public Object readFrom(java.io.InputStream input) throws java.io.IOException { return new String(input.readAllBytes()); }
                    public void writeTo(Object value, java.io.OutputStream output) throws java.io.IOException { output.write(((String) value).getBytes()); }
                }, kotlinx.coroutines.GlobalScope.INSTANCE);
                List<Object> values = new ArrayList<>();
                for (String tail : in.getString("append").split(" ")) {
                    values.add(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.updateData(new Append(tail), ContinuationAdapter.of(c))));
                }
                return "updates " + values + ", data " + BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> kotlinx.coroutines.flow.FlowKt.first(store.getData(), c)) + ", file " + new String(Files.readAllBytes(file.toPath()));
            }
            case "settings": // J4: Crashlytics settings JSON -> settings with defaults
                return new com.google.gson.Gson().toJson(new app.compat.AppBridge().parseSettings(null, in));
            case "flag": // J5: a measurement flag's value by class and index
                return "FlagValues".equals(in.getString("class")) ? new app.flags.FlagValues(in.getInt("index")).getValue()
                        : new app.flags.FlagSupplier(in.getInt("index")).getValue();
            default:
                throw new IllegalArgumentException("unknown job " + job + "; jobs: " + String.join(", ", JOBS));
        }
    }

    /** Encrypts "message" with "ad", decrypts, then decrypts a changed ciphertext. */
    private static String crypt(Aead aead, JSONObject in) throws Exception {
        byte[] ad = in.getString("ad").getBytes(StandardCharsets.UTF_8);
        byte[] ciphertext = aead.encrypt(in.getString("message").getBytes(StandardCharsets.UTF_8), ad);
        String result = ciphertext.length + "-byte ciphertext, decrypts to " + new String(aead.decrypt(ciphertext, ad), StandardCharsets.UTF_8);
        ciphertext[ciphertext.length - 1] ^= 1;
        try {
            aead.decrypt(ciphertext, ad);
            return result + "; changed ciphertext ACCEPTED";
        } catch (java.security.GeneralSecurityException e) {
            return result + "; changed ciphertext refused";
        }
    }

    /** A field element in Field25519's 10 limbs (26, 25, 26, ... bits). */
    private static long[] limbs(String decimal) {
        BigInteger value = new BigInteger(decimal).mod(BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19)));
        long[] limbs = new long[10];
        for (int i = 0, shift = 0; i < 10; shift += i % 2 == 0 ? 26 : 25, i++) {
            limbs[i] = value.shiftRight(shift).longValue() & ((1L << (i % 2 == 0 ? 26 : 25)) - 1);
        }
        return limbs;
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    /** The JSON tree as maps, lists and values, for printing. */
    private static Object tree(JsonElement element) {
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

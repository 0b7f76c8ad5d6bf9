package app.start;

import android.content.ClipData;
import android.net.Uri;
import app.ads.banner.AdSize;
import app.billing.AdSizeUtils;
import app.billing.CompatHelper;
import app.billing.Purchase;
import app.bridge.PlatformBridge;
import plugin.bridge.PluginBridge;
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
    private static final String[] JOBS = {"purchase", "adsize", "contentinfo", "keyset", "json", "regex"};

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
            default:
                throw new IllegalArgumentException("unknown job " + job + "; jobs: " + String.join(", ", JOBS));
        }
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

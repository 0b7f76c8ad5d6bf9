// Stand-in for the Google Mobile Ads ad server: serves ads from the inventory file shipped beside it (GMA SDK host).
package ads_mobile_sdk;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import ads.ErrorCode;
import ads.LoadError;
import admob.AdRevenue;
import admob.ResponseDetails;
import app.ads.banner.AdSize;
import app.ads.banner.RequestParams;
import banners.LoadedBanner;
import common.BaseRequest;

/**
 * Inventory lines (ads_mobile_sdk/inventory.tsv on the classpath), tab separated:
 * ad unit id, format (dr2 name), size (WxH, or - for non-banner), source name, value micros, currency, creative,
 * and for rewarded formats the reward (amount and type).
 * A unit not listed has no fill; a unit of another format is an invalid request.
 */
public final class AdServer {
    static final String INVENTORY = "/ads_mobile_sdk/inventory.tsv";

    private final Map<String, String[]> units;
    private final AtomicInteger responses = new AtomicInteger();

    AdServer(Map<String, String[]> units) {
        this.units = units;
    }

    static AdServer load() {
        Map<String, String[]> units = new HashMap<>();
        InputStream in = AdServer.class.getResourceAsStream(INVENTORY);
        if (in != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] cols = line.split("\t");
                    if (cols.length == 7 || cols.length == 8) {
                        units.put(cols[0], cols);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read ad inventory", e);
            }
        }
        return new AdServer(units);
    }

    /** Returns the loaded ad (LoadedBanner or LoadedAd) or a LoadError. */
    Object serve(Context context, BaseRequest request, dr2 format) {
        String[] unit = units.get(request.adUnitId);
        if (unit == null) {
            return new LoadError(ErrorCode.NO_FILL, "No fill.", null);
        }
        if (!unit[1].equals(format.name())) {
            return new LoadError(ErrorCode.INVALID_REQUEST, "Ad unit " + request.adUnitId + " serves " + unit[1]
                    + " ads, not " + format.name() + ".", null);
        }
        ResponseDetails response = new ResponseDetails(
                "response-" + responses.incrementAndGet(), unit[3]);
        AdRevenue revenue = new AdRevenue(AdRevenue.Precision.PRECISE, unit[5], Long.parseLong(unit[4]));
        if (format != dr2.BANNER) {
            return new LoadedAd(format, unit[6], response, revenue, unit.length == 8 ? unit[7] : null);
        }
        AdSize size = bannerSize(request, unit[2]);
        if (size == null) {
            return new LoadError(ErrorCode.NO_FILL, "No ad of the requested size.", response);
        }
        return new LoadedBanner(context, size, unit[6], response, revenue);
    }

    /** The requested size this unit's creative fits: an equal fixed size, or any adaptive/fluid size. */
    private static AdSize bannerSize(BaseRequest request, String unitSize) {
        if (!(request instanceof RequestParams)) {
            return null;
        }
        List<AdSize> sizes = ((RequestParams) request).getAdSizes();
        if (sizes == null) {
            return null;
        }
        for (AdSize size : sizes) {
            if (size.isFluid() || size.anchored || size.inline || size.largeAnchored
                    || unitSize.equals(size.width + "x" + size.height)) {
                return size;
            }
        }
        return null;
    }
}

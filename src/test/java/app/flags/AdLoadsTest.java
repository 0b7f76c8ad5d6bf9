/*
 * Loads app-open, rewarded, rewarded-interstitial and native ads through FlagSupplier's static
 * methods, using one Results object as every callback. Nothing is delivered until the main looper
 * runs; each load then reports either a loaded ad or an error. A load after gt0.stop throws.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.AdRequest;
import ads.LoadError;
import ads_mobile_sdk.LoadedAd;
import ads_mobile_sdk.gt0;
import android.os.Looper;
import callbacks.AppOpenLoadCallback;
import callbacks.RewardedInterstitialLoadCallback;
import callbacks.RewardedLoadCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import loaders.NativeLoadCallback;
import options.NativeOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoadsTest {

    /**
     * One object implements all four callback interfaces, so every outcome lands in a single list,
     * in the order the callbacks ran.
     */
    static final class Results implements AppOpenLoadCallback, RewardedLoadCallback, RewardedInterstitialLoadCallback, NativeLoadCallback {
        final List<String> got = new ArrayList<>();

        @Override
        public void onAdLoaded(Object ad) {
            // The ad is cast to LoadedAd so that its format and creative can be recorded as one
            // string.
            got.add(((LoadedAd) ad).format + " " + ((LoadedAd) ad).creative);
        }

        @Override
        public void onAdFailedToLoad(LoadError error) {
            // A failure is recorded as the error's code and message in one string, so loaded ads
            // and errors can be compared in one list.
            got.add(error.code + " " + error.message);
        }
    }

    /** The four static loads reach their callback on the main looper with an ad, or with onAdFailedToLoad. */
    @Test
    public void fullScreenAndNativeLoadsReachTheirCallbacks() {
        gt0.initialize(RuntimeEnvironment.getApplication());
        Results results = new Results();
        FlagSupplier.loadAppOpenAd(new AdRequest("unit/app-open"), results);
        FlagSupplier.loadRewardedAd(new AdRequest("unit/rewarded"), results);
        FlagSupplier.loadRewardedInterstitialAd(new AdRequest("unit/rewarded-interstitial"), results);
        FlagSupplier.loadNativeAd("unit/native", results, new NativeOptions());
        // The rewarded unit requested as a native ad reports INVALID_REQUEST, naming both the
        // unit's format and the one asked for.
        FlagSupplier.loadNativeAd("unit/rewarded", results, new NativeOptions());
        // A unit with nothing to serve reports NO_FILL through the callback rather than throwing.
        FlagSupplier.loadRewardedAd(new AdRequest("unit/none"), results);
        // No callback runs inside the load calls themselves; results are delivered only when the
        // main looper is idled.
        assertTrue(results.got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The expected list follows the call order, so the results are posted in the order the
        // loads were made.
        assertEquals(Arrays.asList(
                "APP_OPEN Stand-in app open ad",
                "REWARDED Stand-in rewarded ad",
                "REWARDED_INTERSTITIAL Stand-in rewarded interstitial ad",
                "NATIVE Stand-in native headline",
                "INVALID_REQUEST Ad unit unit/rewarded serves REWARDED ads, not NATIVE.",
                "NO_FILL No fill."), results.got);
        // After the SDK is stopped, a new load throws IllegalStateException at once instead of
        // reporting through the callback.
        gt0.stop();
        assertEquals("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.",
                assertThrows(IllegalStateException.class, () -> FlagSupplier.loadAppOpenAd(new AdRequest("unit/app-open"), results)).getMessage());
    }
}

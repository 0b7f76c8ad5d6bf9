/*
 * Sets up a Robolectric device with a camera feature, a device name, a model, a 64-bit ABI, memory
 * figures and data-partition stats. It then calls getDeviceInfo over the device_info channel and
 * checks each reported field. A second call, made after switching the product name, checks
 * emulator detection. An unknown method is checked to get the null, not-implemented reply.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.pm.FeatureInfo;
import android.os.Environment;
import android.provider.Settings;
import app.start.MainActivity;
import engine.Dart;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

/** device_info_plus "getDeviceInfo" from Dart through PluginBridge.onMethodCall. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    @Test
    public void getDeviceInfo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeatureInfo camera = new FeatureInfo();
        camera.name = "android.hardware.camera";
        shadowOf(activity.getPackageManager()).addSystemAvailableFeature(camera);
        Settings.Global.putString(activity.getContentResolver(), "device_name", "Pixel of Ann");
        ShadowBuild.setModel("Pixel 9");
        ShadowBuild.setSupported64BitAbis(new String[] {"arm64-v8a"});
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 8 GiB is reported in MiB as 8192, and the 3 GiB below as 3072.
        memory.totalMem = 8L << 30;
        memory.availMem = 3L << 30;
        shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // The partition has 1000 blocks in total, with 250 free and 250 available; disk sizes come
        // out as block counts times ShadowStatFs.BLOCK_SIZE.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);

        Map<?, ?> info = (Map<?, ?>) Dart.call(activity.messenger, "dev.fluttercommunity.plus/device_info", "getDeviceInfo", null);
        assertEquals("Pixel 9", info.get("model"));
        assertEquals("Pixel of Ann", info.get("name"));
        assertEquals(Arrays.asList("arm64-v8a"), info.get("supported64BitAbis"));
        assertEquals(true, ((List<?>) info.get("systemFeatures")).contains("android.hardware.camera"));
        assertEquals(250L * ShadowStatFs.BLOCK_SIZE, ((Number) info.get("freeDiskSize")).longValue());
        assertEquals(1000L * ShadowStatFs.BLOCK_SIZE, ((Number) info.get("totalDiskSize")).longValue());
        assertEquals(8192L, ((Number) info.get("physicalRamSize")).longValue());
        assertEquals(3072L, ((Number) info.get("availableRamSize")).longValue());
        assertEquals(false, info.get("isLowRamDevice"));
        // sdkInt follows the SDK level Robolectric runs this test on.
        assertEquals(35, ((Map<?, ?>) info.get("version")).get("sdkInt"));
        assertEquals(true, info.get("isPhysicalDevice"));

        // An sdk_gphone product name marks the device as an emulator, so isPhysicalDevice turns
        // false.
        ShadowBuild.setProduct("sdk_gphone64_arm64");
        info = (Map<?, ?>) Dart.call(activity.messenger, "dev.fluttercommunity.plus/device_info", "getDeviceInfo", null);
        assertEquals(false, info.get("isPhysicalDevice"));
        // An unknown method gets a null reply, which Dart.call reports as NOT_IMPLEMENTED.
        assertEquals(Dart.NOT_IMPLEMENTED, Dart.call(activity.messenger, "dev.fluttercommunity.plus/device_info", "getInfo", null));
    }
}

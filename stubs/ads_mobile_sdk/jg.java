// Stand-in for the Google Mobile Ads SDK APK checksum step (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import java.util.List;

import callbacks.ResultCompleter;

public final class jg {
    private jg() {
    }

    /** Completes the pending checksum request with the framework's checksum list. */
    public static void a(ResultCompleter completer, List checksums) {
        completer.set(checksums);
    }
}

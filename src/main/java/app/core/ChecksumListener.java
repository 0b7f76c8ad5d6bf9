/*
 * Android checksum callback that keeps a result completer from construction and, when the package
 * manager reports checksums, hands the completer and the checksum list together to jg.a.
 */
package app.core;

import ads_mobile_sdk.jg;

import android.content.pm.PackageManager;

import callbacks.ResultCompleter;

import java.util.List;

public final class ChecksumListener implements PackageManager.OnChecksumsReadyListener {
    public final ResultCompleter callback;

    public ChecksumListener(ResultCompleter callback) {
        this.callback = callback;
    }

    @Override // android.content.pm.PackageManager.OnChecksumsReadyListener
    public final void onChecksumsReady(List list) {
        jg.a(this.callback, list);
    }
}

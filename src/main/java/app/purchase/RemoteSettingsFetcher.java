package app.purchase;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Where the remote settings live: https://{authority}/spi/v2/platforms/android/gmp/{appId}/settings.
 * The authority is the setting that points at the settings server (a loopback one in tests).
 */
public final class RemoteSettingsFetcher {
    public final String authority;
    public final String appId;

    public RemoteSettingsFetcher(String authority, String appId) {
        this.authority = authority;
        this.appId = appId;
    }

    public URL settingsUrl() throws MalformedURLException {
        return new URL("https://" + authority + "/spi/v2/platforms/android/gmp/" + appId + "/settings");
    }
}

/*
 * Three launch modes, each paired with its kebab-case string in value; parse hands the key to
 * AppBridge and returns whatever that gives.
 */
package zaltalin.support;

import app.compat.AppBridge;

public enum ExternalLinkLaunchMode {
    Unspecified("unspecified"), LaunchInExternalBrowserOrApp("launch-in-external-browser-or-app"),
    CallerWillLaunchLink("caller-will-launch-link");

    public final String value;

    ExternalLinkLaunchMode(String value) {
        this.value = value;
    }

    public static ExternalLinkLaunchMode parse(String key) {
        return AppBridge.parseExternalLinkLaunchMode(key);
    }
}

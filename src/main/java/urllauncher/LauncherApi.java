package urllauncher;

/** url_launcher_android's Pigeon UrlLauncherApi, openUrlInApp (the only operation the plugin implements). */
public interface LauncherApi {
    boolean launchUrl(String url, boolean useCustomTabs, WebViewSettings options, BrowserSettings browserSettings);
}

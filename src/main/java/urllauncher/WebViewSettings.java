/*
 * Holds the web-view options of a launch request: the JavaScript and DOM storage switches and any
 * extra headers.
 */
package urllauncher;

import java.util.Map;

/** url_launcher's Pigeon WebViewOptions. */
public class WebViewSettings {
    public final boolean javaScriptEnabled;
    public final boolean domStorageEnabled;
    /**
     * Taken unchecked from the message, so it may be null.
     */
    public final Map<String, String> headers;

    public WebViewSettings(boolean javaScriptEnabled, boolean domStorageEnabled, Map<String, String> headers) {
        this.javaScriptEnabled = javaScriptEnabled;
        this.domStorageEnabled = domStorageEnabled;
        this.headers = headers;
    }
}

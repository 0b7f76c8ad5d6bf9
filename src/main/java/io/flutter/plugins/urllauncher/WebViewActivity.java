/*
 * Opens a WebView for the intent's URL, applying the JavaScript and DOM-storage switches and the
 * extra request headers from the intent. A static count of open instances is raised in onCreate
 * and lowered in onDestroy.
 */
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.HashMap;
import java.util.Map;

/** url_launcher's in-app WebView: loads the "url" extra with the headers and settings extras. */
public class WebViewActivity extends Activity {
    /** How many WebViewActivity instances are open. */
    public static int e;

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e++;
        webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // Both switches default to false when the extra is absent.
        webView.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra("enableJavaScript", false));
        webView.getSettings().setDomStorageEnabled(getIntent().getBooleanExtra("enableDomStorage", false));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        Map<String, String> headers = new HashMap<>();
        Bundle bundle = getIntent().getBundleExtra("com.android.browser.headers");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Bundle.getString returns null for a value that is not a String, so such a header
                // is put with a null value.
                headers.put(key, bundle.getString(key));
            }
        }
        webView.loadUrl(url, headers);
    }

    @Override
    protected void onDestroy() {
        e--;
        // The WebView is destroyed before super.onDestroy, while the activity is still being torn
        // down.
        webView.destroy();
        super.onDestroy();
    }
}

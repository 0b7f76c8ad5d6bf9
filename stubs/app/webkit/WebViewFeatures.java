// Stand-in for androidx.webkit's WebViewFeatureInternal (AAR only): a feature is supported when the
// installed WebView provider lists it.
package app.webkit;

public final class WebViewFeatures {
    public static final WebViewFeatures SETTING_FEATURE = new WebViewFeatures("PAYMENT_REQUEST");

    public final String name;

    private WebViewFeatures(String name) {
        this.name = name;
    }

    public boolean isSupported() {
        return WebViewProvider.supports(name);
    }

    public static RuntimeException unsupported() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}

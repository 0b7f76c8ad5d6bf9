// Stand-in for the WebView provider as androidx.webkit sees it (WebViewGlueCommunicator). The
// provider is in-process: the system property "webview.provider.features" (comma-separated) names
// the features it offers, and its converter keeps each WebSettings' support-library settings.
package app.webkit;

import android.webkit.WebSettings;

import java.lang.reflect.InvocationHandler;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebViewProvider {
    public static final WebViewProvider converter = new WebViewProvider(new Converter());

    // Settings written through the boundary, per WebSettings instance.
    public static final Map<WebSettings, Map<String, Object>> SETTINGS = new WeakHashMap<>();

    public final Object delegate;

    private WebViewProvider(Object delegate) {
        this.delegate = delegate;
    }

    static boolean supports(String feature) {
        String features = System.getProperty("webview.provider.features", "PAYMENT_REQUEST");
        return Arrays.asList(features.split(",")).contains(feature);
    }

    static final class Converter implements WebkitToCompatConverterBoundaryInterface {
        @Override
        public InvocationHandler convertSettings(WebSettings settings) {
            return (proxy, method, args) -> {
                // Setters store their argument under the property name; getters read it back.
                String name = method.getName();
                synchronized (SETTINGS) {
                    Map<String, Object> values = SETTINGS.computeIfAbsent(settings, k -> new HashMap<>());
                    if (name.startsWith("set") && args != null && args.length == 1) {
                        values.put(name.substring(3), args[0]);
                        return null;
                    }
                    if (name.equals("toString")) {
                        return "WebSettingsBoundary" + values;
                    }
                    if (name.equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    }
                    if (name.equals("equals")) {
                        return proxy == args[0];
                    }
                    return values.get(name.startsWith("is") ? name.substring(2) : name.substring(3));
                }
            };
        }
    }
}

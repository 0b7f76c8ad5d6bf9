/*
 * Lets Dart construct a platform WebView. setUp registers a handler on the
 * pigeon_defaultConstructor channel. That handler reads the identifier Dart picked, builds a
 * WebView with the stored Context and files it in the registrar's instances under that identifier.
 * The reply is a one-element null list, or the wrapped error when anything throws.
 */
package webview;

import android.content.Context;
import android.webkit.WebView;
import app.consent.ConsentPlugin;
import app.storage.migration.StorageMigrationBackup;
import com.google.android.gms.internal.measurement.ProxyApiRegistrar;
import java.util.Collections;
import java.util.List;
import channel.Messenger;

/** Pigeon WebView api with the platform implementation: Dart's constructor creates a WebView under Dart's identifier. */
public class WebViewApi {
    public final ProxyApiRegistrar registrar;
    private final Context context;

    public WebViewApi(ProxyApiRegistrar registrar, Context context) {
        this.registrar = registrar;
        this.context = context;
    }

    public void pigeon_defaultConstructor(long identifier) {
        registrar.instances.addDartCreatedInstance(new WebView(context), identifier);
    }

    public static void setUp(Messenger binaryMessenger, WebViewApi api) {
        new ConsentPlugin(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_defaultConstructor",
                api.registrar.i(), null, 3).setMessageHandler((message, reply) -> {
                    try {
                        // Reading the identifier through Number accepts it whether the codec boxed
                        // it as an Integer or a Long.
                        api.pigeon_defaultConstructor(((Number) ((List<?>) message).get(0)).longValue());
                        reply.reply(Collections.singletonList(null));
                    } catch (Throwable e) {
                        reply.reply(StorageMigrationBackup.wrapError(e));
                    }
                });
    }
}

/*
 * Decodes an open-URL message list into a URL, a custom-tab switch and the two option objects,
 * calls the api and replies with a one-element list holding its boolean result. Failures become
 * error replies instead of being thrown.
 */
package urllauncher;

import app.storage.migration.StorageMigrationBackup;
import channels.MessageChannel;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Pigeon handler of "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp":
 * args [url, allowCustomTab, [enableJavaScript, enableDomStorage, headers], [showTitle]], reply [bool].
 * MissingActivityException is answered as the Pigeon error ["NO_ACTIVITY", message, null].
 */
public class LauncherMessageHandler implements MessageChannel.MessageHandler {
    private final LauncherApi api;

    public LauncherMessageHandler(LauncherApi api) {
        this.api = api;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, MessageChannel.Reply reply) {
        try {
            List<?> args = (List<?>) message;
            // Index 2 is the web-view options list and index 3 the browser options list; a short
            // list or a wrong-typed entry throws and reaches the last catch.
            List<?> webView = (List<?>) args.get(2);
            List<?> browser = (List<?>) args.get(3);
            // Unboxing a null Boolean throws a NullPointerException, which is also answered
            // through wrapError.
            boolean launched = api.launchUrl((String) args.get(0), (Boolean) args.get(1),
                    new WebViewSettings((Boolean) webView.get(0), (Boolean) webView.get(1), (Map<String, String>) webView.get(2)),
                    new BrowserSettings((Boolean) browser.get(0)));
            reply.reply(Collections.singletonList(launched));
        } catch (MissingActivityException e) {
            reply.reply(java.util.Arrays.asList(e.code, e.getMessage(), null));
        } catch (Throwable e) {
            // Any other failure, including malformed arguments, is answered with the list
            // wrapError builds.
            reply.reply(StorageMigrationBackup.wrapError(e));
        }
    }
}

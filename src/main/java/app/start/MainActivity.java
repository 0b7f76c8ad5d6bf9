/*
 * onCreate attaches every channel to one EngineMessenger. It sets up billing and ads, then device
 * info and the URL launcher. Next come the webview APIs sharing one ProxyApiRegistrar, then share
 * and file picker. Last come the focused host view with its keyboard manager, platform views, the
 * text and cursor bridges, and localization. Share and file picker are kept in fields so that
 * onActivityResult can offer each result to them before the default handling.
 */
package app.start;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import ads.AdsPlugin;
import app.billing.AdSizeUtils;
import app.bridge.PlatformBridge;
import app.multiplexed.FilePickerPlugin;
import app.storage.migration.StorageMigrationBackup;
import app.util.TypefaceCompatBase;
import billing.BillingPlugin;
import billingcore.SharedHolder;
import channel.CallChannel;
import channels.BinaryCallCodec;
import channels.BinaryCodec;
import channels.MessageChannel;
import com.google.android.gms.internal.measurement.ProxyApiRegistrar;
import engine.EngineMessenger;
import io.flutter.plugin.platform.o_2;
import io.flutter.plugin.platform.q_2;
import keyboard.HostView;
import keyboard.KeyboardHost;
import loader.EngineLoader;
import localization.LocalizationChannel;
import localization.Localizer;
import plugin.bridge.PluginBridge;
import scroll.ScrollApi;
import share.SharePlugin;
import urllauncher.LauncherMessageHandler;
import webview.ClientCertRequestApi;
import webview.SslCertificateApi;
import webview.WebViewApi;
import webview.WebViewHelpers;

/** The app's start: creates the engine and its messenger and registers every plugin the app holds. */
public class MainActivity extends Activity {
    public final EngineMessenger messenger = new EngineMessenger();
    public HostView view;
    public BillingPlugin billing;
    public SharePlugin share;
    public FilePickerPlugin filePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared instance's primary must be an EngineLoader. Its jni is needed later for the
        // platform views.
        EngineLoader loader = (EngineLoader) PluginBridge.obtainInstance().primary;

        billing = new BillingPlugin();
        // Attaching to the engine creates the IAP module and the channel. The activity step
        // reaches the module only if it exists, so it must come second.
        billing.onAttachedToEngine(this, messenger);
        billing.onAttachedToActivity(this);

        AdsPlugin ads = new AdsPlugin(messenger, this);
        ads.activity = this;

        new CallChannel(messenger, "dev.fluttercommunity.plus/device_info", BinaryCallCodec.instance)
                .setHandler(new PluginBridge(getPackageManager(), getSystemService(ActivityManager.class), getContentResolver(), 0));

        new MessageChannel(messenger, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp", BinaryCodec.instance, null, 3)
                .setMessageHandler(new LauncherMessageHandler(new PluginBridge(null, null, this, 0)));

        // This one registrar is passed to every webview setup below. The instance-manager channels
        // use its instances.
        ProxyApiRegistrar registrar = new ProxyApiRegistrar();
        AdSizeUtils.setUpInstanceManagerChannels(messenger, registrar.instances);
        TypefaceCompatBase.setUpSslCertificateChannel(messenger, new SslCertificateApi(registrar));
        WebViewHelpers.setUpScrollChannels(messenger, new ScrollApi(registrar));
        StorageMigrationBackup.setUp(messenger, new ClientCertRequestApi(registrar));
        WebViewApi.setUp(messenger, new WebViewApi(registrar, this));

        share = new SharePlugin(this, this);
        // Share and file picker handle method calls here and also receive activity results in
        // onActivityResult.
        new CallChannel(messenger, SharePlugin.CHANNEL, BinaryCallCodec.instance).setHandler(share);
        filePicker = new FilePickerPlugin(this);
        new CallChannel(messenger, FilePickerPlugin.CHANNEL, BinaryCallCodec.instance).setHandler(filePicker);

        // The view takes key events and text input; its keyboard manager (kind 19) owns "flutter/keydata",
        // "flutter/keyevent" and "flutter/keyboard".
        view = new HostView(this, messenger);
        // The view is cast to KeyboardHost, so HostView must implement it.
        view.keyboardManager = new PluginBridge((KeyboardHost) view);
        setContentView(view);
        // Focus sends key events to the view.
        view.requestFocus();

        SharedHolder platformViews = new SharedHolder(0);
        q_2 views = new q_2(this, loader.jni);
        // The ad view factory is registered before the views object is wrapped and bound to
        // "flutter/platform_views".
        ads.registerViewFactory(views);
        platformViews.primary = new o_2(views);
        new CallChannel(messenger, "flutter/platform_views", BinaryCallCodec.instance).setHandler(new PlatformBridge(platformViews, 0));

        // 4 = "flutter/scribe", 5 = "flutter/spellcheck", other = "flutter/mousecursor"; the view answers them.
        for (int variant : new int[] {4, 5, 3}) {
            new PlatformBridge(messenger, variant).delegate = view;
        }
        new LocalizationChannel(messenger, new PlatformBridge(new Localizer(this), 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share is asked first and receives only the request code. The file picker is asked only
        // if share declines. Only when both decline does the default handling run.
        if (!share.onActivityResult(requestCode) && !filePicker.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

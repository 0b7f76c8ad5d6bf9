package billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import channel.CallError;
import channels.BinaryCallCodec;
import core.CallData;
import engine.Dart;
import engine.EngineMessenger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;

/** The Dart side of the IAP plugin's channel "zaltalin": the plugin registered as the app's start does. */
public final class DartSide {
    public final EngineMessenger messenger = new EngineMessenger();
    public final BillingPlugin plugin = new BillingPlugin();
    /** Calls the app made to Dart: "method arguments". */
    public final List<String> events = new ArrayList<>();

    public DartSide(Activity activity) {
        messenger.dart = (channel, message, reply) -> {
            CallData call = BinaryCallCodec.instance.decodeMethodCall(message);
            events.add(call.method + " " + call.arguments);
            reply.reply(null);
        };
        plugin.onAttachedToEngine(RuntimeEnvironment.getApplication(), messenger);
        if (activity != null) {
            plugin.onAttachedToActivity(activity);
        }
    }

    /** Sends method as Dart without waiting for the reply. */
    public Dart send(String method, Object args) {
        return Dart.send(messenger, BillingPlugin.CHANNEL, method, args);
    }

    /** Sends method as Dart and waits (bounded) for its reply: its value, the CallError of an error reply, or Dart.NOT_IMPLEMENTED. */
    public Object call(String method, Object args) {
        Object reply = send(method, args).reply();
        idle();
        return reply;
    }

    /** requestPurchase arguments for one sku; type "in-app" or "subs". */
    public static Map<String, Object> purchase(String type, String sku) {
        return Map.of("type", type, "requestPurchase", Map.of("android", Map.of("skus", List.of(sku))));
    }

    /** A continuation (no dispatcher) adding each result it is resumed with to results. */
    public static coroutines.Resumable recorder(List<Object> results) {
        return new coroutines.Resumable() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        };
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An error reply as "code: message (details)". */
    public static String code(Object reply) {
        CallError error = (CallError) reply;
        return error.code + ": " + error.getMessage() + (error.details instanceof String ? " (" + error.details + ")" : "");
    }
}

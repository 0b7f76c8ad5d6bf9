package billing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import channel.CallError;
import channels.BinaryCallCodec;
import core.CallData;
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

    /** Sends method as Dart; [0] becomes the reply (its value, the CallError of an error reply, or "not implemented"), [1] true. */
    public Object[] send(String method, Object args) {
        Object[] answer = {"no reply", null};
        messenger.sendFromDart(BillingPlugin.CHANNEL, BinaryCallCodec.instance.encodeMethodCall(new CallData(method, args)), reply -> {
            try {
                answer[0] = reply == null ? "not implemented" : BinaryCallCodec.instance.decodeEnvelope(reply);
            } catch (CallError e) {
                answer[0] = e;
            }
            answer[1] = true;
        });
        return answer;
    }

    /** Sends method as Dart and waits (bounded) for its reply. */
    public Object call(String method, Object args) {
        Object[] answer = send(method, args);
        for (int i = 0; i < 1000 && answer[1] == null; i++) {
            idle();
            java.util.concurrent.locks.LockSupport.parkNanos(answer[1] == null ? 2_000_000 : 0);
        }
        idle();
        return answer[0];
    }

    /** requestPurchase arguments for one sku; type "in-app" or "subs". */
    public static Map<String, Object> purchase(String type, String sku) {
        return Map.of("type", type, "requestPurchase", Map.of("android", Map.of("skus", List.of(sku))));
    }

    /** A continuation (no dispatcher) adding each result it is resumed with to results. */
    public static zb.c_2 recorder(List<Object> results) {
        return new zb.c_2() {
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

// Stand-in for Flutter's MethodChannel.MethodCallHandler (Flutter engine embedding).
package channel;

import core.CallData;
import replies.Reply;

public interface CallHandler {
    void onMethodCall(CallData call, Reply result);
}

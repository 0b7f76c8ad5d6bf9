// Stand-in for Flutter's MethodCallHandler as the platform-views channel names it.
package channels;

import channel.CallHandler;
import core.CallData;
import replies.Reply;

public interface ChannelCallHandler extends CallHandler {
    void handlePlatformViewCall(CallData call, Reply result);

    @Override
    default void onMethodCall(CallData call, Reply result) {
        handlePlatformViewCall(call, result);
    }
}

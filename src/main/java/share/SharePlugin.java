/*
 * Handles the "share" method call on the share channel and lets only one share sheet be open at a
 * time. A call claims the manager's flag b, clears the shared result, stores its reply in
 * manager.a and launches a BillingTask on a scope that runs on the main looper. When
 * onActivityResult sees request code 0x5873, it gives the flag back and answers the stored reply
 * once with SharePlusPendingIntent.result. Any other method name gets notImplemented.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.billing.zaltalin.BillingTask;
import channel.CallHandler;
import core.CallData;
import coroutines.TaskScope;
import dev.fluttercommunity.plus.share.SharePlusPendingIntent;
import kotlinx.coroutines.ExecutorsKt;
import replies.Reply;

/**
 * share_plus's method-call handler with its ShareSuccessManager (ma): "share" runs BillingTask
 * kind 0; the reply is the chosen component when the share sheet returns (request code 0x5873).
 */
public final class SharePlugin implements CallHandler {
    public static final String CHANNEL = "dev.fluttercommunity.plus/share";
    public static final int ACTIVITY_CODE = 0x5873;

    private final o8.ShareLauncher share;
    private final ma.ShareSuccessManager manager = new ma.ShareSuccessManager();
    /**
     * Work launched here is posted to the main thread's Looper through a Handler.
     */
    private final TaskScope scope = new TaskScope(ExecutorsKt.from(r -> new Handler(Looper.getMainLooper()).post(r)));

    public SharePlugin(Context context, Activity activity) {
        share = new o8.ShareLauncher(context, activity);
    }

    @Override
    public void onMethodCall(CallData call, Reply result) {
        if (!"share".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // This only succeeds while b is true, so a share whose sheet has not yet returned makes a
        // second call fail.
        if (!manager.b.compareAndSet(true, false)) {
            result.error("Share callback error", "prior share-sheet did not call back, did you await it? Maybe use non-result variant", null);
            return;
        }
        // Reset before the sheet opens, so the reply carries only what this share sets, or "" if
        // nothing is set.
        SharePlusPendingIntent.result = "";
        manager.a = result;
        kotlin.jvm.internal.Ref.ObjectRef<Object> holder = new kotlin.jvm.internal.Ref.ObjectRef<>();
        holder.element = manager;
        uc.Builders.launch(scope, null, new BillingTask(share, new da.ShareRequest(holder, new bb.ReplyAdapter(result)), call.arguments, null, 0), 3);
    }

    public boolean onActivityResult(int requestCode) {
        if (requestCode != ACTIVITY_CODE) {
            return false;
        }
        Reply reply = (Reply) manager.a;
        // Replies only when the flag swap succeeds and a reply is stored, so a repeated result for
        // the same code answers nothing.
        if (manager.b.compareAndSet(false, true) && reply != null) {
            manager.a = null;
            reply.success(SharePlusPendingIntent.result);
        }
        // Returns true for this request code even when nothing was answered.
        return true;
    }
}

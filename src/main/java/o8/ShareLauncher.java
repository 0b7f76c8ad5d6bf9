package o8;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import kotlinx.coroutines.Dispatchers;
import share.ShareHelper;
import share.SharePlugin;

/** share_plus's Share as BillingTask kind 0 names it: the IO dispatcher and starting the chooser. */
public class ShareLauncher extends ShareHelper {
    public final Object e_2 = Dispatchers.getIO();

    public ShareLauncher(Context context, Activity activity) {
        super(context, activity);
    }

    /** Starts the chooser from the activity for a result (ShareSuccessManager code 0x5873), or as a new task from the context. */
    public static void a(ShareHelper sharer, Intent chooser) {
        if (sharer.activity != null) {
            ((Activity) sharer.activity).startActivityForResult(chooser, SharePlugin.ACTIVITY_CODE);
        } else {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Context) sharer.context).startActivity(chooser);
        }
    }
}

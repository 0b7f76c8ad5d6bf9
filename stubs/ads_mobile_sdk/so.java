// Stand-in for the Google Mobile Ads SDK context configuration (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import android.content.Context;

import app.core.HandlerExecutor;

public class so {
    public final Context a;
    public final HandlerExecutor b;
    public final hq0 c;

    public so(Context context, HandlerExecutor uiExecutor, hq0 backgroundExecutor) {
        this.a = context;
        this.b = uiExecutor;
        this.c = backgroundExecutor;
    }
}

// Stand-in for the Google Mobile Ads SDK ad WebView page-loaded delay (GMA SDK, not on Maven Central).
package ads_mobile_sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import coroutines.TaskScope;

/**
 * The creative may hold back "page loaded" with delay_page_loaded start/stop (counter l) or drop
 * the hold with cancel (k). c() reports page loaded once the page has finished and nothing holds it.
 */
public final class yw0 {
    public final AtomicInteger l = new AtomicInteger();
    public final AtomicBoolean k = new AtomicBoolean();
    public final TaskScope c;
    private final Runnable onPageLoaded;
    private boolean pageFinished;
    private boolean reported;

    public yw0(TaskScope scope, Runnable onPageLoaded) {
        this.c = scope;
        this.onPageLoaded = onPageLoaded;
    }

    /** The WebView finished loading the page. */
    public void a() {
        synchronized (this) {
            pageFinished = true;
        }
        c();
    }

    public void c() {
        synchronized (this) {
            if (reported || !pageFinished || (l.get() > 0 && !k.get())) {
                return;
            }
            reported = true;
        }
        onPageLoaded.run();
    }
}

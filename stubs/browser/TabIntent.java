// Stand-in for androidx.browser CustomTabsIntent (AndroidX browser AAR).
package browser;

public class TabIntent {
    public final Object intent;
    public final Object startBundle;

    public TabIntent(Object intent, Object startBundle) {
        this.intent = intent;
        this.startBundle = startBundle;
    }
}

// Stand-in for FragmentManager.LaunchedFragmentInfo (AndroidX fragment AAR).
package fragments;

public class IntentSenderRecord {
    public final String who;
    public final int requestCode;

    public IntentSenderRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}

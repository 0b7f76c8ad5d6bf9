// Stand-in for AndroidX FragmentManager's intent-sender bookkeeping (AndroidX fragment AAR).
package fragments;

import android.content.Intent;
import java.util.ArrayDeque;
import java.util.HashMap;

public class FragmentRegistry {
    /** Launched intent senders, oldest first. */
    public final ArrayDeque<IntentSenderRecord> launchedIntentSenders = new ArrayDeque<>();
    public final Store fragmentStore = new Store();

    /** A fragment that receives activity results. */
    public interface ResultFragment {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public static class Store {
        private final HashMap<String, ResultFragment> active = new HashMap<>();

        public void add(String who, ResultFragment fragment) {
            active.put(who, fragment);
        }

        public ResultFragment findByWho(String who) {
            return active.get(who);
        }
    }
}

package urllauncher;

/** url_launcher's FlutterError("NO_ACTIVITY"): launching needs a foreground activity. */
public class MissingActivityException extends RuntimeException {
    public final String code = "NO_ACTIVITY";

    public MissingActivityException() {
        super("Launching a URL requires a foreground activity.");
    }
}

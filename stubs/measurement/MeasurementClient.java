// Stand-in for androidx.privacysandbox.ads.adservices.measurement.MeasurementManager (AAR only).
package measurement;

import android.net.Uri;
import android.view.InputEvent;

public abstract class MeasurementClient {
    // registerSource, in decompiled suspend form: returns the result or COROUTINE_SUSPENDED.
    public abstract Object e(Uri attributionSource, InputEvent inputEvent, coroutines.Resumable continuation);
}

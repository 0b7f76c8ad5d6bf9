// Stand-in for androidx.privacysandbox's back-compat MeasurementManager factory lambda (AAR only),
// used on API 31/32 with AdServices extensions.
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

public final class MeasurementClientFactory {
    public final Context context;
    public final int kind;

    public MeasurementClientFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    // Throws NoClassDefFoundError when the AdServices classes are absent at runtime.
    public Object invoke(Object context) {
        return new MeasurementClientImpl(MeasurementManager.get((Context) context));
    }
}

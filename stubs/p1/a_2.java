// Stand-in for androidx.privacysandbox MeasurementManagerFutures' Java implementation (AAR only); a is the manager.
package p1;

import measurement.MeasurementClient;

public final class a_2 {
    public final MeasurementClient a;

    public a_2(MeasurementClient manager) {
        this.a = manager;
    }
}

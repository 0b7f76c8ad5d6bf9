// Stand-in for androidx.privacysandbox MeasurementManagerImplCommon (AAR only): wraps the platform manager.
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;

import helpers.ContinuationHelpers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;

public class MeasurementClientImpl extends MeasurementClient {
    public final MeasurementManager mMeasurementManager;

    public MeasurementClientImpl(MeasurementManager measurementManager) {
        this.mMeasurementManager = measurementManager;
    }

    @Override
    public Object e(Uri attributionSource, InputEvent inputEvent, coroutines.Resumable continuation) {
        CancellableContinuationImpl<Unit> waiter = new CancellableContinuationImpl<>(ContinuationHelpers.intercepted(continuation), 1);
        waiter.initCancellability();
        mMeasurementManager.registerSource(attributionSource, inputEvent, Runnable::run, new OutcomeReceiver<Object, Exception>() {
            @Override
            public void onResult(Object result) {
                waiter.resumeWith(Unit.INSTANCE);
            }

            @Override
            public void onError(Exception error) {
                waiter.resumeWith(ResultKt.createFailure(error));
            }
        });
        return waiter.getResult();
    }
}

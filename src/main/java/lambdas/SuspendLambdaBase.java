package lambdas;

import kotlin.coroutines.Continuation;

/**
 * Renamed kotlin.coroutines.jvm.internal.SuspendLambda as MultiCaseSuspendLambda names it: the
 * same machinery as bc.SuspendLambda, with create typed on the real Continuation.
 */
public abstract class SuspendLambdaBase extends bc.SuspendLambda {
    protected SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Object value, Continuation completion);

    @Override
    public coroutines.Resumable create(Object value, coroutines.Resumable completion) {
        return (coroutines.Resumable) create(value, (Continuation) completion);
    }
}

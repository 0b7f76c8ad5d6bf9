/*
 * Coroutine body that runs one loader and yields its result. create copies the loader and tag onto
 * a new completion, invoke starts that copy with Unit, and invokeSuspend drives the two states.
 */
package zaltalin.support;

/** Runs one loader (a Function1 suspend block) as the body of an async; tag tells the loaders apart. */
public final class AsyncLoader extends bc.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1<Object, Object> loader;
    public final int tag;
    public int label;

    public AsyncLoader(kotlin.jvm.functions.Function1<Object, Object> loader, coroutines.Resumable completion, int tag) {
        super(2, completion);
        this.loader = loader;
        this.tag = tag;
    }

    @Override
    public coroutines.Resumable create(Object value, coroutines.Resumable completion) {
        return new AsyncLoader(loader, completion, tag);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AsyncLoader) create(scope, (coroutines.Resumable) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label != 0) {
            kotlin.ResultKt.throwOnFailure(result);
            return result;
        }
        kotlin.ResultKt.throwOnFailure(result);
        // The label is set before the call so that, if the loader suspends and later resumes this
        // continuation, invokeSuspend takes the branch above and returns the resumed value or
        // rethrows its failure.
        label = 1;
        return loader.invoke(this);
    }
}

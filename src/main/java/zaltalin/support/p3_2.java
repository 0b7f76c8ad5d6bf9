package zaltalin.support;

/** Runs one loader (a Function1 suspend block) as the body of an async; tag tells the loaders apart. */
public final class p3_2 extends bc.i implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1<Object, Object> loader;
    public final int tag;
    public int label;

    public p3_2(kotlin.jvm.functions.Function1<Object, Object> loader, zb.c_2 completion, int tag) {
        super(2, completion);
        this.loader = loader;
        this.tag = tag;
    }

    @Override
    public zb.c_2 create(Object value, zb.c_2 completion) {
        return new p3_2(loader, completion, tag);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((p3_2) create(scope, (zb.c_2) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label != 0) {
            kotlin.ResultKt.throwOnFailure(result);
            return result;
        }
        kotlin.ResultKt.throwOnFailure(result);
        label = 1;
        return loader.invoke(this);
    }
}

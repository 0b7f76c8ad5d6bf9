package zaltalin.support;

/** Runs one loader (an ic.l_2 suspend block) as the body of an async; tag tells the loaders apart. */
public final class p3_2 extends bc.SuspendLambda implements ic.p_2 {
    public final ic.l_2 loader;
    public final int tag;
    public int label;

    public p3_2(ic.l_2 loader, zb.c_2 completion, int tag) {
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
        return ((p3_2) create(scope, (zb.c_2) completion)).invokeSuspend(vb.l_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label != 0) {
            y4.e.k(result);
            return result;
        }
        y4.e.k(result);
        label = 1;
        return loader.invoke(this);
    }
}

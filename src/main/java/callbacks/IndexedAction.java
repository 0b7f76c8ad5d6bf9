package callbacks;

import kotlin.jvm.functions.Function0;
import zaltalin.support.IapException;

/** Small fixed actions: 12 gives the "disconnected" failure for drained operations, 14 does nothing. */
public class IndexedAction implements Function0<Object> {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 12) {
            return new IapException("Billing service disconnected during purchase");
        }
        return kotlin.Unit.INSTANCE;
    }
}

package zb;

import kotlin.jvm.functions.Function2;

/** Renamed kotlin CombinedContext, built as (element, left): element is the outermost. */
public final class b_2 implements h_2 {
    private final f_2 element;
    private final h_2 left;

    public b_2(f_2 element, h_2 left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public Object get(Object key) {
        h_2 current = this;
        while (true) {
            b_2 combined = (b_2) current;
            Object found = combined.element.get(key);
            if (found != null) {
                return found;
            }
            if (!(combined.left instanceof b_2)) {
                return combined.left.get(key);
            }
            current = combined.left;
        }
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public h_2 minusKey(Object key) {
        if (element.get(key) != null) {
            return left;
        }
        h_2 newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == i.a ? element : new b_2(element, newLeft);
    }

    @Override
    public String toString() {
        return "[" + fold("", new app.billing3.ContextFoldFunction(4)) + "]";
    }

}

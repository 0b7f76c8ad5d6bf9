/*
 * Chains one outer element onto an inner context. get returns the outermost match by key, fold
 * visits elements innermost first, and minusKey rebuilds only the links above the removed element.
 */
package zb;

import kotlin.jvm.functions.Function2;

/** Renamed kotlin CombinedContext, built as (element, left): element is the outermost. */
public final class CombinedContext implements Context {
    private final Element element;
    private final Context left;

    public CombinedContext(Element element, Context left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public Object get(Object key) {
        Context current = this;
        while (true) {
            CombinedContext combined = (CombinedContext) current;
            Object found = combined.element.get(key);
            if (found != null) {
                return found;
            }
            if (!(combined.left instanceof CombinedContext)) {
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
    public Context minusKey(Object key) {
        if (element.get(key) != null) {
            return left;
        }
        Context newLeft = left.minusKey(key);
        // An unchanged remainder returns this itself, and an emptied one leaves the bare element,
        // so removal leaves no link wrapping EmptyContext.
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(element, newLeft);
    }

    @Override
    public String toString() {
        return "[" + fold("", new app.billing3.ContextFoldFunction(4)) + "]";
    }

}

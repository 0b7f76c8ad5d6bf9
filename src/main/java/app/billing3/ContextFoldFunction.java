/*
 * One Function2 class whose kind field selects the step it performs, mostly folding steps over
 * coroutine-context elements. The first argument is the accumulated value and the second is the
 * next element, or a retry function for kind 0. Callers fix kind at construction and pass the
 * instance as the operation of a fold. Each case casts both arguments without checking, so the
 * accumulator type must match the kind.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextFoldFunction implements Function2<Object, Object, Object> {
    public final int kind;

    public ContextFoldFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object result, Object retry) {
        String readResult;
        // Source order puts default before case 0, but the switch jumps by value, so kind 0 runs
        // the retry branch and default takes only kinds outside 0 to 7, folding into a
        // zc.ThreadState.
        switch (this.kind) {
            case 1:
                // Kind 1 becomes true once any folded element is a uc.ThreadContextElement and stays true.
                return Boolean.valueOf(((Boolean)result).booleanValue() || retry instanceof uc.ThreadContextElement);
            case 2:
                zb.Context accumulated = (zb.Context)result;
                zb.Element element = (zb.Element)retry;
                // A uc.ThreadContextElement is added as its copyForChild() copy; any other element
                // is added unchanged.
                return element instanceof uc.ThreadContextElement ? accumulated.plus(((uc.ThreadContextElement)element).copyForChild()) : accumulated.plus((zb.Context)element);
            case 3:
                // Kind 3 ignores the element and adds one per call, so a fold starting from 0
                // counts the elements.
                return ((Number)result).intValue() + 1;
            case 4:
                String text = (String)result;
                zb.Element item = (zb.Element)retry;
                Intrinsics.checkNotNullParameter(text, "acc");
                Intrinsics.checkNotNullParameter(((Object)item), "element");
                // Joins elements with ", ": from an empty acc the first element gives its own
                // toString, then an acc of "A" with element B gives "A, B".
                readResult = text.length() == 0 ? item.toString() : text + ", " + item;
                return readResult;
            case 5:
                zb.Context acc = (zb.Context)result;
                zb.Element added = (zb.Element)retry;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(added, "element");
                // Kind 5 first drops any element with the same key, then rebuilds so the zb.InterceptorKey.INSTANCE
                // element, if present, ends up outermost.
                zb.Context minusKey = acc.minusKey(added.getKey());
                zb.EmptyContext empty = zb.EmptyContext.INSTANCE;
                if(minusKey == empty) {
                    return (zb.Context)added;
                }
                zb.InterceptorKey interceptorKey = zb.InterceptorKey.INSTANCE;
                zb.Interceptor interceptor = (zb.Interceptor)minusKey.get(interceptorKey);
                if(interceptor == null) {
                    return new zb.CombinedContext(added, minusKey);
                }
                zb.Context rest = minusKey.minusKey(interceptorKey);
                return rest == empty ? new zb.CombinedContext(interceptor, (zb.Context)added) : new zb.CombinedContext(interceptor, new zb.CombinedContext(added, rest));
            case 6:
                zb.Element countedElement = (zb.Element)retry;
                Object altValue = result;
                if(countedElement instanceof uc.ThreadContextElement) {
                    Integer count = result instanceof Integer ? (Integer)result : null;
                    int countValue = count != null ? count.intValue() : 1;
                    // For a uc.ThreadContextElement, a count of 0 yields the element itself. A count of 1 yields 2,
                    // and a non-Integer accumulator is treated as 1.
                    altValue = countValue == 0 ? countedElement : Integer.valueOf(countValue + 1);
                }
                return altValue;
            case 7:
                uc.ThreadContextElement contextElement = (uc.ThreadContextElement)result;
                zb.Element candidate = (zb.Element)retry;
                if(contextElement == null) {
                    // Kind 7 keeps the first uc.ThreadContextElement seen and ignores later ones.
                    contextElement = candidate instanceof uc.ThreadContextElement ? ((uc.ThreadContextElement)candidate) : null;
                }

                return contextElement;
            default:
                zc.ThreadState state = (zc.ThreadState)result;
                zb.Element stateElement = (zb.Element)retry;
                if(stateElement instanceof uc.ThreadContextElement) {
                    // Stores the old value and the element at slot index, then advances it. Arrays values
                    // and elements need a slot for every uc.ThreadContextElement folded.
                    Object oldState = ((uc.ThreadContextElement)stateElement).updateThreadContext(state.context);
                    Object[] values = state.values;
                    int index = state.index;
                    values[index] = oldState;
                    state.elements[index] = (uc.ThreadContextElement)stateElement;
                    state.index = index + 1;
                }

                return state;
            case 0:
                long delayMs = (Long)result;
                Function0 retryAction = (Function0)retry;
                // Kind 0 invokes the retry function immediately and reports true; the first
                // argument must be a Long or the cast throws.
                Intrinsics.checkNotNullParameter(retryAction, "retry");
                retryAction.invoke();
                return Boolean.TRUE;
        }
    }
}

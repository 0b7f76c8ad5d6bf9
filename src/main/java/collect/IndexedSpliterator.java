/*
 * Turns a spliterator of int indices into one of objects by applying the function to each index
 * only as it is consumed. Splitting splits the index source and wraps each part with the same
 * function, characteristics and comparator, so every part maps indices the same way.
 */
package collect;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;

/** Guava CollectSpliterators.indexed: maps each index of the int spliterator through the function. */
public final class IndexedSpliterator implements Spliterator<Object> {
    private final Spliterator.OfInt delegate;
    private final IntFunction function;
    private final int extraCharacteristics;
    private final Comparator comparator;

    public IndexedSpliterator(Spliterator.OfInt delegate, IntFunction function, int extraCharacteristics, Comparator comparator) {
        this.delegate = delegate;
        this.function = function;
        this.extraCharacteristics = extraCharacteristics;
        this.comparator = comparator;
    }

    @Override
    public boolean tryAdvance(Consumer<? super Object> action) {
        return delegate.tryAdvance((int i) -> action.accept(function.apply(i)));
    }

    @Override
    public void forEachRemaining(Consumer<? super Object> action) {
        delegate.forEachRemaining((int i) -> action.accept(function.apply(i)));
    }

    @Override
    public Spliterator<Object> trySplit() {
        Spliterator.OfInt split = delegate.trySplit();
        // A null split means the index source declined to split, so no part is offered either.
        return split == null ? null : new IndexedSpliterator(split, function, extraCharacteristics, comparator);
    }

    @Override
    public long estimateSize() {
        return delegate.estimateSize();
    }

    @Override
    public int characteristics() {
        // ORDERED, SIZED and SUBSIZED are always reported; a caller adds others, such as SORTED,
        // through extraCharacteristics.
        return Spliterator.ORDERED | Spliterator.SIZED | Spliterator.SUBSIZED | extraCharacteristics;
    }

    @Override
    public Comparator<? super Object> getComparator() {
        // The comparator is handed out only when SORTED was passed in; otherwise the Spliterator
        // contract calls for IllegalStateException.
        if (hasCharacteristics(Spliterator.SORTED)) {
            return comparator;
        }
        throw new IllegalStateException();
    }
}

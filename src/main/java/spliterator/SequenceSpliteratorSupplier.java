/*
 * Supplies a spliterator of unknown size over a Kotlin Sequence. Each get() requests a fresh
 * iterator, so a sequence that can be iterated only once throws on a second call.
 */
package spliterator;

import java.util.Spliterators;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;

public final class SequenceSpliteratorSupplier implements Supplier {
    public final Sequence<?> sequence;

    public SequenceSpliteratorSupplier(Sequence<? extends Object> sequence) {
        this.sequence = sequence;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // The characteristic value 16 is Spliterator.ORDERED, so elements keep the sequence's
        // order.
        return Spliterators.spliteratorUnknownSize(this.sequence.iterator(), 16);
    }
}

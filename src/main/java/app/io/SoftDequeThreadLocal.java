/*
 * Each thread's first get takes its value from the supplier, giving every thread its own softly
 * held deque.
 */
package app.io;

public final class SoftDequeThreadLocal extends ThreadLocal {

    public final SoftDequeSupplier dequeSupplier;

    public SoftDequeThreadLocal(SoftDequeSupplier softDequeSupplier) {
        this.dequeSupplier = softDequeSupplier;
    }


    @Override
    public final Object initialValue() {
        return dequeSupplier.get();
    }
}

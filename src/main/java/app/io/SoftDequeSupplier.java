/*
 * Each get returns a fresh empty ArrayDeque inside a SoftReference, which the collector may clear
 * under memory pressure.
 */
package app.io;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.function.Supplier;

public final class SoftDequeSupplier implements Supplier {


    @Override
    public final Object get() {
        ArrayDeque arrayDeque = new ArrayDeque();
        return new SoftReference(arrayDeque);
    }
}

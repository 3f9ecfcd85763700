/*
 * Each get returns a new StringBuilder presized to 1024 chars.
 */
package app.io;

import java.util.function.Supplier;

public final class BuilderSupplier implements Supplier {

    @Override
    public final Object get() {
        return new StringBuilder(1024);
    }
}

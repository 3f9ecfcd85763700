/*
 * Creates a new jsoup StringJoiner on each get, all sharing the delimiter given at construction.
 */
package app.io;

import java.util.function.Supplier;

import org.jsoup.internal.StringUtil;

public final class JoinerSupplier implements Supplier {

    public final String delimiter;

    public JoinerSupplier(String joinStr) {
        this.delimiter = joinStr;
    }


    @Override
    public final Object get() {
        return new StringUtil.StringJoiner(this.delimiter);
    }
}

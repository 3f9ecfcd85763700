/*
 * Returns null for every input without looking at the argument.
 */
package androidx.window.embedding;

import androidx.window.extensions.core.util.function.Function;

public final class EmptyWindowFunction implements Function {
    @Override
    public Object apply(Object input) {
        return null;
    }
}

/*
 * Turns a two-argument function into a Comparator ordered by the intValue of its Number result;
 * any other result type throws ClassCastException.
 */
package app.ui.lambdas;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final MultiCaseFunction2 function;

    public FunctionComparator(MultiCaseFunction2 function) {
        this.function = function;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return ((Number) function.invoke(o1, o2)).intValue();
    }
}

/*
 * Adapts a two-argument function to Comparator. compare passes both objects to the function and
 * reads the Number it returns as an int.
 */
package comparators;

import app.lambdas3.DefinitionDispatcher2;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {

    public final DefinitionDispatcher2 comparison;

    public FunctionComparator(DefinitionDispatcher2 definitionDispatcher2) {
        this.comparison = definitionDispatcher2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.comparison.invoke(obj, obj2)).intValue();
    }
}

package androidx.compose.foundation.text.selection;

import java.util.Comparator;

/**
 * Adapts a two-argument comparison into a Comparator; whatever Number it returns is narrowed to
 * int.
 */
public final class ComparisonComparator implements Comparator {
    public final CapturedBehaviourFunction2 a;

    public ComparisonComparator(CapturedBehaviourFunction2 comparison) {
        this.a = comparison;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SelectionRegistrarImpl.Companion companion = SelectionRegistrarImpl.Companion;
        // The result's sign decides the order, so the comparison must stay consistent for sorting
        // to be valid.
        return ((Number) this.a.invoke(obj, obj2)).intValue();
    }
}

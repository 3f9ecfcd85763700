/*
 * Tests true exactly when the given object is null, for use wherever an androidx Predicate is
 * expected.
 */
package predicates;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class NullPredicate implements Predicate {

    @Override
    public final boolean test(Object obj) {
        return Objects.isNull(obj);
    }
}

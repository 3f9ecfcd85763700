/*
 * Keeps two arguments and the saved changed mask from one composable call, so Compose can invoke
 * this object as the restart body of that call's recompose scope. invoke takes the current
 * Composer, casts the two stored objects to the types that the composable chosen by $variant
 * expects, and calls it again. Variant 0 re-runs SortingReviewButton, 1 re-runs BooksListTitle and
 * any other value re-runs OtherMethodItemLayout. The meaning of $firstArg and $secondArg depends
 * wholly on $variant. A wrong pairing therefore fails with ClassCastException only when
 * recomposition happens, not at construction.
 */
package ru.calvovel.android.sequence.ui.reviews.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.auth.presentation.general.OtherMethodItemKt;
import ru.calvovel.android.reviews.domain.SortingType;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListBodyKt;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListCallbacks;

// Restart lambda shared by several composables; $variant selects which one is re-run.
public final class DispatchingComposableLambda
        implements Function2 {

     public final int $variant;

     /**
      * Holds a SortingType, a String or a Modifier, depending on $variant.
      */
     public final Object $firstArg;

     /**
      * Holds a Function0, a Modifier or a Function3, depending on $variant.
      */
     public final Object $secondArg;

     /**
      * Changed bitmask saved from the original call. It is reused on every restart because the
      * Integer that Compose passes to invoke is not consulted.
      */
     public final int $$changed;

    /**
     * The parameter order (changed, firstArg, variant, secondArg) differs from the field order, so
     * each call site must match these positions exactly.
     */
    public DispatchingComposableLambda(int changed, Object firstArg, int variant, Object secondArg) {
        $variant = variant;
        $firstArg = firstArg;
        $secondArg = secondArg;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.$variant;
        int changed = this.$$changed;
        Object secondArg = this.$secondArg;
        Object firstArg = this.$firstArg;
        // In each case the stored objects are cast in the order the target composable takes its
        // parameters.
        switch (variant) {
            case 0:
                {
                    SortingType sortingType = (SortingType) firstArg;
                    Function0 onClick = (Function0) secondArg;
                    androidx.compose.runtime.Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    // The unboxed second argument is discarded. The stored mask is ORed with 1, so
                    // a saved 4 becomes 5, and updateChangedFlags then adjusts it before it is
                    // passed to the restarted call.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SequenceReviewsDataLayoutKt.SortingReviewButton(sortingType, onClick, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String text = (String) firstArg;
                    Modifier modifier = (Modifier) secondArg;
                    androidx.compose.runtime.Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    BooksListCallbacks callbacks = BooksListBodyKt.booksListCallbacks;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    BooksListBodyKt.BooksListTitle(text, modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Reached for every variant other than 0 and 1, for example 2 or -1. Both stored
            // objects must then be a Modifier and a Function3.
            default:
                {
                    Modifier modifier = (Modifier) firstArg;
                    Function3 content = (Function3) secondArg;
                    androidx.compose.runtime.Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    OtherMethodItemKt.OtherMethodItemLayout(modifier, content, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}

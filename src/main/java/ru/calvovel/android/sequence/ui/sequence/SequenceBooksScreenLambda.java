/*
 * Captures every argument of one SequenceBooksScreen call and its changed mask. When Compose
 * invokes this object to restart the recompose scope, it calls SequenceBooksScreen again with the
 * current Composer. The arguments are the sequence id, title, books list provider, sale button
 * state and click callback. All fields are final, so each restart repeats the original arguments
 * exactly; changed values need a new call from the parent.
 */
package ru.calvovel.android.sequence.ui.sequence;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.booklist.ui.provider.FilterableBooksListForComposeFragmentProvider;
import ru.calvovel.android.sequence.ui.stateholders.SaleButtonUiState;

// Re-runs SequenceBooksScreen when its recompose scope is invalidated.
public final class SequenceBooksScreenLambda
        implements Function2 {

     /**
      * A primitive long, stored by value, so the id cannot change between restarts.
      */
     public final long $sequenceId;

     public final String $title;

     public final FilterableBooksListForComposeFragmentProvider $booksListProvider;

     public final SaleButtonUiState $saleButtonState;

     /**
      * The same Function0 instance is passed back on every restart, so the restarted screen gets
      * the same click handler.
      */
     public final Function0 $onClick;

     public final int $$changed;

    public SequenceBooksScreenLambda(long sequenceId, String title, FilterableBooksListForComposeFragmentProvider filterableBooksListForComposeFragmentProvider, SaleButtonUiState saleButtonUiState, Function0 onClick, int changed) {
        $sequenceId = sequenceId;
        $title = title;
        $booksListProvider = filterableBooksListForComposeFragmentProvider;
        $saleButtonState = saleButtonUiState;
        $onClick = onClick;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The unboxed Integer is discarded. The saved mask with its lowest bit set, for example 2
        // becoming 3, is passed through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The arguments follow the constructor order, with the Composer and the flags appended
        // last.
        SequenceBooksScreenKt.SequenceBooksScreen(this.$sequenceId, this.$title, this.$booksListProvider, this.$saleButtonState, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

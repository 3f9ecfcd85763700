/*
 * Captures all nine arguments of one SequenceHorizontalPager call and replays them when Compose
 * invokes this object to restart the scope. The arguments are sale button state, sequence id,
 * title, callbacks, pager state, the list of books, a Koin scope, a books list provider and the
 * changed mask. invoke takes the Composer from the caller, rebuilds the flags and calls the pager
 * again with the stored values in constructor order. Because the same PagerState instance is
 * passed back each time, the restarted pager reads the page position that object holds.
 */
package ru.calvovel.android.sequence.ui.sequence;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import org.koin.core.scope.Scope;

import ru.calvovel.android.booklist.ui.provider.FilterableBooksListForComposeFragmentProvider;
import ru.calvovel.android.sequence.ui.stateholders.SaleButtonUiState;

// Re-runs SequenceHorizontalPager when its recompose scope is invalidated.
public final class SequencePagerFullLambda
        implements Function2 {

     public final SaleButtonUiState $saleButtonState;

     public final long $sequenceId;

     public final String $title;

     public final SequenceCallbacks $callbacks;

     public final PagerState $pagerState;

     /**
      * An ImmutableList from kotlinx.collections.immutable, so its contents cannot be changed
      * through this reference between restarts.
      */
     public final ImmutableList $books;

     /**
      * The Koin scope is handed back unchanged, so the restarted pager keeps resolving
      * dependencies from the same scope.
      */
     public final Scope $scope;

     public final FilterableBooksListForComposeFragmentProvider $booksListProvider;

     /**
      * The bitmask from the original call. It is used instead of the Integer that invoke receives.
      */
     public final int $$changed;

    public SequencePagerFullLambda(SaleButtonUiState saleButtonUiState, long sequenceId, String title, SequenceCallbacks sequenceCallbacks, PagerState pagerState, ImmutableList immutableList, Scope scope, FilterableBooksListForComposeFragmentProvider filterableBooksListForComposeFragmentProvider, int changed) {
        this.$saleButtonState = saleButtonUiState;
        this.$sequenceId = sequenceId;
        this.$title = title;
        this.$callbacks = sequenceCallbacks;
        this.$pagerState = pagerState;
        this.$books = immutableList;
        this.$scope = scope;
        this.$booksListProvider = filterableBooksListForComposeFragmentProvider;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The saved mask is ORed with 1, turning 0 into 1 and leaving 3 as 3, and then passed
        // through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PagerState pagerState = this.$pagerState;
        SequencePagerLayoutKt.SequenceHorizontalPager(this.$saleButtonState, this.$sequenceId, this.$title, this.$callbacks, pagerState, this.$books, this.$scope, this.$booksListProvider, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

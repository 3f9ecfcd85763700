/*
 * Holds the arguments of one SequenceTabRow call and its changed mask. The arguments are the pager
 * UI state, the tab list, the pager state and a SendNonFatalUseCase. When Compose invokes this
 * object with a Composer, it calls SequenceTabRow again with the same objects and refreshed flags.
 */
package ru.calvovel.android.sequence.ui.sequence;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase;
import ru.calvovel.android.sequence.ui.stateholders.SequencePagerUiState;

// Re-runs SequenceTabRow when its recompose scope is invalidated.
public final class SequencePagerNonFatalLambda
        implements Function2 {

     public final SequencePagerUiState $state;

     /**
      * A SnapshotStateList is observable by Compose, and the same instance is passed back on
      * restart, so the restarted tab row reads the list's current contents rather than a copy.
      */
     public final SnapshotStateList $tabs;

     public final PagerState $pagerState;

     /**
      * Passed through unchanged to SequenceTabRow. No code here calls it.
      */
     public final SendNonFatalUseCase $nonFatalUseCase;

     public final int $$changed;

    public SequencePagerNonFatalLambda(SequencePagerUiState sequencePagerUiState, SnapshotStateList snapshotStateList, PagerState pagerState, SendNonFatalUseCase sendNonFatalUseCase, int changed) {
        this.$state = sequencePagerUiState;
        this.$tabs = snapshotStateList;
        this.$pagerState = pagerState;
        this.$nonFatalUseCase = sendNonFatalUseCase;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The Integer argument is ignored. The saved mask gets its lowest bit set, for example 2
        // becoming 3, and updateChangedFlags prepares it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SequencePagerLayoutKt.SequenceTabRow(this.$state, this.$tabs, this.$pagerState, this.$nonFatalUseCase, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

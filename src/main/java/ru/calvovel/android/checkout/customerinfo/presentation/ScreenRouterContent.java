/*
 * Dispatches by a stored index to one of four composables from different screens. It casts the two
 * captured objects to that branch's argument types and passes the Composer with updated change
 * flags. Index 0 draws the customer info layout, 1 the paywall bottom sheet, 2 the stories pager
 * sync effect, and any other value the trial button content. Each invoke returns Unit and changes
 * no fields.
 */
package ru.calvovel.android.checkout.customerinfo.presentation;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiState;
import ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock.TrialButtonViewHolderKt;
import ru.calvovel.android.paywall.ui.PaywallCallbacks;
import ru.calvovel.android.paywall.ui.PaywallViewKt;
import ru.calvovel.android.stories.ui.compose.StoriesScreenKt;

public final class ScreenRouterContent implements Function2 {
    /**
     * Selects the switch branch. It must match the types stored in first and second, because a
     * mismatch fails at the casts.
     */
    public final int $$default;
    public final Object first;
    public final Object second;
    public final int $changed;

    public ScreenRouterContent(int changed, Object first, int index, Object second) {
        this.$$default = index;
        this.first = first;
        this.second = second;
        this.$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int changedFlags;
        // Each branch unboxes the incoming changed argument and then ignores it. Every branch
        // builds its flags from the captured $changed with bit 0 set, so a captured 6 becomes 7
        // before updateChangedFlags.
        switch($$default) {
        case 0:
            CustomerInfoCallbacks callbacks = (CustomerInfoCallbacks)this.first;
            CustomerInfoUiState uiState = (CustomerInfoUiState)this.second;
            composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            CustomerInfoScreenKt.CustomerInfoLayout(callbacks, uiState, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
        case 1:
            SheetState sheetState = (SheetState)this.first;
            PaywallCallbacks paywallCallbacks = (PaywallCallbacks)this.second;
            composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            changedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
            PaywallViewKt.PaywallBottomSheet(sheetState, paywallCallbacks, composer, changedFlags);
            return Unit.INSTANCE;
        case 2:
            State state = (State)this.first;
            PagerState pagerState = (PagerState)this.second;
            composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            changedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
            StoriesScreenKt.syncWithPagerEffect(state, pagerState, composer, changedFlags);
            return Unit.INSTANCE;
        // Indexes 3 and above, and any negative index, all take this branch.
        default:
            BookCardTrialUiState trialUiState = (BookCardTrialUiState)this.first;
            Function1 onClick = (Function1)this.second;
            composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            changedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
            TrialButtonViewHolderKt.TrialButtonContent(trialUiState, onClick, composer, changedFlags);
            return Unit.INSTANCE;
        }
    }
}

/*
 * Replays one of four composables with a Composer supplied by the Compose runtime, chosen by kind
 * and fed from three untyped slots. Kind 0 calls NegativeButton with a screen configuration and
 * two actions, and kind 1 calls ArtChaptersScreen with its state, callbacks and a one-argument
 * function. Kind 2 calls handlePdfPagerActions with a pager state, a State and reader callbacks,
 * and any other kind calls SubscriptionBonusesBlock with a column scope, callbacks and a data
 * state. The slots are cast only when invoked, so a kind that does not match the stored objects
 * shows up as ClassCastException at that point.
 */
package ru.calvovel.android.attachmail.presentation.add;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreenCallbacks;
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreenKt;
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreenState;
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderCallbacks;
import ru.calvovel.android.feature.pdfreader.ui.pages.PdfPageListKt;
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionBonusBlocksKt;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks;

public final class SwitchedContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Kind is the last constructor argument, but it decides how first, second and third are cast;
     * any kind value other than 0, 1 and 2 reaches the default branch.
     */
    public SwitchedContentLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // Each branch sets the forcing bit on this value itself, unlike the other holders, which
        // compute the flags once before the switch.
        int changed = this.changed;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                AddMailViewModel.ScreenConfiguration screenConfiguration = (AddMailViewModel.ScreenConfiguration) first;
                // Second and third keep their constructor order as NegativeButton's two Function0
                // arguments, so swapping them where the holder is built swaps the actions.
                AddMailLayoutKt.NegativeButton(screenConfiguration, (Function0) second, (Function0) third, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                ArtChaptersScreenState artChaptersScreenState = (ArtChaptersScreenState) first;
                ArtChaptersScreenCallbacks artChaptersScreenCallbacks = (ArtChaptersScreenCallbacks) second;
                Function1 function1 = (Function1) third;
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                List<ArtsOrderDomain> list = ArtChaptersScreenKt.sortingOrders;
                ArtChaptersScreenKt.ArtChaptersScreen(artChaptersScreenState, artChaptersScreenCallbacks, function1, composer2, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                PdfPageListKt.handlePdfPagerActions((PagerState) first, (State) second, (PdfReaderCallbacks) third, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                // Third must be the Data variant of the management UI state; any other variant
                // fails the cast here.
                LitresSubscriptionBonusBlocksKt.SubscriptionBonusesBlock((ColumnScope) first, (LitresSubscriptionManagementCallbacks) second, (LitresSubscriptionManagementUiState.Data) third, composer4, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}

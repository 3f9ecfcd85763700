/*
 * Sends one captured value to one of six single-argument composables selected by kind, casting the
 * same Object field differently in each branch. The value is a Modifier for the final draft text
 * (0), a fullscreen error model (1), a BoxScope for the drag handle (2), follow content data for
 * the status row (3), a String for the next payment item (4) and a ColumnScope for the optimal
 * advantages block otherwise. Every branch ORs bit 0 into the stored mask, runs it through
 * updateChangedFlags and returns Unit.
 */
package app.paywall.compose;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.common.model.ErrorUiModel;
import ru.calvovel.android.checkout.core.presentation.compose.common.view.ErrorFullscreenViewKt;
import ru.calvovel.android.features.talleza.ui.TalleZaLayoutKt;
import ru.calvovel.android.follows.ui.components.FollowsContentCardKt;
import ru.calvovel.android.follows.ui.model.FollowContentItem;
import ru.calvovel.android.paywall.ui.screens.ArtPaywallDataLayoutKt;
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionContentKt;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlanItemViewKt;

public final class ScaffoldComposeLambda implements Function2 {
    public final int changedFlags;
    // Selects which composable this shared lambda renders.
    public final int kind;
    /**
     * A single untyped slot: whoever builds the instance must pair kind with the matching type,
     * because the cast is only checked when invoke runs.
     */
    public final Object value;

    public ScaffoldComposeLambda(Object value, int changedFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Object value = this.value;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is forced on, so a stored mask of 8 becomes 9 before conversion.
                ArtPaywallDataLayoutKt.FinalDraftText((Modifier) value, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ErrorFullscreenViewKt.View((ErrorUiModel.Fullscreen) value, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The BoxScope captured at construction is the receiver, and DragHandle gets no
                // other argument.
                TalleZaLayoutKt.DragHandle((BoxScope) value, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                FollowsContentCardKt.StatusArtRow((FollowContentItem.ContentData) value, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // A null value passes the String cast and goes straight to nextPaymentItem.
                UnfreezeSubscriptionContentKt.nextPaymentItem((String) value, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Kind 5 and any unmatched value end here, so an out-of-range kind holding a
            // non-ColumnScope value throws ClassCastException.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NewSubscriptionPlanItemViewKt.OptimalAdvantagesBlock((ColumnScope) value, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

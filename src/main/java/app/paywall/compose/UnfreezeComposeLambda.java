/*
 * Replays one of three composables, chosen by kind, from three captured Object slots whose roles
 * differ by kind. Kind 0 draws the buy button, kind 1 the unfreeze subscription content, and any
 * other kind the active promocode button with its description. A second constructor fixes kind at
 * 1 and takes typed arguments, storing the modifier in second and the UI state in third, which is
 * the layout the kind 1 branch reads.
 */
package app.paywall.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.paywall.ui.screens.ArtPaywallDataLayoutKt;
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionCallbacks;
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionContentKt;
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionUiState;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlanItemViewKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.AppliedPromocodeUi;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;

public final class UnfreezeComposeLambda implements Function2 {
    public final int changedFlags;
    // Selects which composable this shared lambda renders.
    public final int kind;
    /**
     * Holds the button text for kind 0, UnfreezeSubscriptionCallbacks for kind 1 and a ColumnScope
     * receiver for any other kind.
     */
    public final Object first;
    /**
     * Holds a Modifier for kinds 0 and 1 and a SubscriptionPlanUiModel for any other kind.
     */
    public final Object second;
    /**
     * Holds a Function0 click action for kind 0, UnfreezeSubscriptionUiState for kind 1 and
     * AppliedPromocodeUi for any other kind.
     */
    public final Object third;

    public UnfreezeComposeLambda(Object first, Object second, Object third, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The argument order differs from the slot order: second goes first as the
                // modifier, followed by the text from first and the action from third.
                ArtPaywallDataLayoutKt.BuyButton((Modifier) this.second, (String) this.first, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The callbacks come from first, the UI state from third and the modifier from
                // second, which matches the typed constructor's assignments.
                UnfreezeSubscriptionContentKt.UnfreezeSubscriptionContent((UnfreezeSubscriptionCallbacks) this.first, (UnfreezeSubscriptionUiState) this.third, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The ColumnScope in first is passed as the receiver, followed by the plan model
                // and the applied promocode.
                NewSubscriptionPlanItemViewKt.ActivePromocodeButtonAndDescription((ColumnScope) this.first, (SubscriptionPlanUiModel) this.second, (AppliedPromocodeUi) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Typed entry point for kind 1. It fills third before second, so swapping those two
     * assignments would make the kind 1 casts fail.
     */
    public UnfreezeComposeLambda(UnfreezeSubscriptionCallbacks unfreezeSubscriptionCallbacks, UnfreezeSubscriptionUiState unfreezeSubscriptionUiState, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.first = unfreezeSubscriptionCallbacks;
        this.third = unfreezeSubscriptionUiState;
        this.second = modifier;
        this.changedFlags = changedFlags;
    }
}

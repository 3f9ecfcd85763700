/*
 * A single restart lambda serves two composables, chosen by the variant fixed at construction.
 * Variant 0 replays LitresSubscriptionLandingScreen with a view model and a no-argument action.
 * Any other value replays SubscriptionSearchField with a search field state and a search callback.
 * The two generic fields change meaning with the variant and are cast only when invoke runs, so
 * the constructor accepts any pair without checking it.
 */
package ru.calvovel.android.subscription.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.LitresSearchFieldState;
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel;
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchBlockKt;
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchCallback;

// Shared restart lambda: variant 0 restarts the landing screen, any other variant the search field block.
public final class SubscriptionScreenOrSearchContent implements Function2 {
    /**
     * Only 0 is singled out, so 1, 2 or -1 all reach the search field branch.
     */
    public final int variant;
    /**
     * View model for variant 0 and search field state otherwise; a mismatched type fails with
     * ClassCastException at invoke time, not at construction.
     */
    public final Object stateHolder;
    public final Object callback;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    /**
     * Flags come first and the variant third, unlike the field order.
     */
    public SubscriptionScreenOrSearchContent(int changed, int defaultFlags, int variant, Modifier modifier, Object stateHolder, Object callback) {
        this.variant = variant;
        this.stateHolder = stateHolder;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                LitresSubscriptionViewModel viewModel = (LitresSubscriptionViewModel) this.stateHolder;
                Function0 action = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Both branches set bit 0 to force recomposition and pass the captured modifier
                // and default mask through unchanged.
                LitresSubscriptionLandingScreenKt.LitresSubscriptionLandingScreen(viewModel, action, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                LitresSearchFieldState litresSearchFieldState = (LitresSearchFieldState) this.stateHolder;
                SubscriptionSearchCallback subscriptionSearchCallback = (SubscriptionSearchCallback) this.callback;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SubscriptionSearchBlockKt.SubscriptionSearchField(litresSearchFieldState, subscriptionSearchCallback, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Captures the subscription, the modifier and both Compose bitmasks from a
 * LitresSubscriptionLandingOnlyOptimalTopBlock call and replays them when the runtime invokes the
 * generic Function2 entry point. That entry point casts its arguments and delegates to the typed
 * invoke.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOnlyOptimalTopBlockKt;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState;

/* Restart lambda: recomposes LitresSubscriptionLandingOnlyOptimalTopBlock with the captured arguments. */
public final class OnlyOptimalTopBlockContent implements Function2 {
    public final int $$changed;
    /**
     * Bitmask of the parameters the first caller left to their defaults. It is passed through
     * untouched, so a re-run picks the same defaults; for example, an omitted modifier stays
     * defaulted.
     */
    public final int $$default;
    public final Modifier $modifier;
    public final LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription $subscription;

    public OnlyOptimalTopBlockContent(LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription onlyOptimalSubscription, Modifier modifier, int changed, int defaultMask) {
        this.$subscription = onlyOptimalSubscription;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The runtime's changed argument is ignored; the stored flags, with bit 0 forced on, are
        // used instead.
        LitresSubscriptionLandingOnlyOptimalTopBlockKt.LitresSubscriptionLandingOnlyOptimalTopBlock(this.$subscription, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

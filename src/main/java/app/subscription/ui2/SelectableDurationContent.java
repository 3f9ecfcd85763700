/*
 * Replays SelectableDuration with the Modifier, plan, click handler, selection and enabled flags
 * it was first given, plus both Compose bitmasks. The typed invoke is reached through the
 * Function2 overload the runtime calls.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanPricesKt;

/* Restart lambda: recomposes SelectableDuration with the captured arguments. */
public final class SelectableDurationContent implements Function2 {
    public final Modifier $this_SelectableDuration;
    public final SubscriptionPlanUiModel $plan;
    /**
     * The click handler is kept by reference, so a re-run wires the same Function0 that was passed
     * at construction.
     */
    public final Function0 $onClick;
    public final boolean $isSelected;
    public final boolean $isEnabled;
    public final int $$changed;
    /**
     * Default-argument mask: its bits mark the parameters the caller omitted. The same mask is
     * sent on every re-run, so those parameters keep their defaults.
     */
    public final int $$default;

    public SelectableDurationContent(Modifier modifier, SubscriptionPlanUiModel subscriptionPlanUiModel, Function0 onClick, boolean isSelected, boolean isEnabled, int changed, int defaultMask) {
        this.$this_SelectableDuration = modifier;
        this.$plan = subscriptionPlanUiModel;
        this.$onClick = onClick;
        this.$isSelected = isSelected;
        this.$isEnabled = isEnabled;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The argument order matches the constructor one to one. The normalised changed flags,
        // with bit 0 forced, come next and the default mask comes last.
        LitresSubscriptionLandingOptimalPlanPricesKt.SelectableDuration(this.$this_SelectableDuration, this.$plan, this.$onClick, this.$isSelected, this.$isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

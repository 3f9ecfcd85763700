/*
 * Re-invokes PlanPriceText with a captured price string and enabled flag, using the Composer given
 * to invoke.
 */
package subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansPricesKt;

public final class PlansPricesLambda implements Function2 {
    public final boolean $enabled;
    public final String $price;
    public final int $changed;

    /**
     * The string is stored with no null or empty check and reaches PlanPriceText unchanged.
     */
    public PlansPricesLambda(String str, boolean enabled, int changed) {
        this.$price = str;
        this.$enabled = enabled;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Example: a captured changed of 6 becomes 6 | 1 = 7 before updateChangedFlags adjusts it
        // for this call.
        NewSubscriptionPlansPricesKt.PlanPriceText(this.$price, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Keeps a close callback and a modifier, with the change and default masks, for re-running
 * LitresSubscriptionLandingSubscriptionActiveTopBlock. The runtime calls the Object overload,
 * which unpacks its arguments and calls the typed invoke.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingSubscriptionActiveTopBlockKt;

/* Restart lambda: recomposes LitresSubscriptionLandingSubscriptionActiveTopBlock with the captured arguments. */
public final class SubscriptionActiveTopBlockContent implements Function2 {
    public final Function1 $onClose;
    public final Modifier $modifier;
    public final int $$changed;
    /**
     * Default mask from the first call, forwarded untouched as the last argument.
     */
    public final int $$default;

    public SubscriptionActiveTopBlockContent(Function1 onClose, Modifier modifier, int changed, int defaultMask) {
        this.$onClose = onClose;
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
        // Only the stored flags matter here. Bit 0 is set and updateChangedFlags is applied; the
        // changed parameter is ignored.
        LitresSubscriptionLandingSubscriptionActiveTopBlockKt.LitresSubscriptionLandingSubscriptionActiveTopBlock(this.$onClose, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

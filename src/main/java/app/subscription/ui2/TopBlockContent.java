/*
 * Replays TopBlock_Iv8Zu3U with a stored long amount and active flag. The Function2 overload
 * unboxes the runtime's arguments for the typed invoke.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopBlockKt;

/* Restart lambda: recomposes TopBlock with the captured arguments. */
public final class TopBlockContent implements Function2 {
    public final long $amount;
    public final boolean $isActive;
    public final int $$changed;

    /**
     * The parameters arrive as amount, changed, isActive, but the call passes amount and then
     * isActive. Keep the two orders apart when editing.
     */
    public TopBlockContent(long amount, int changed, boolean isActive) {
        this.$amount = amount;
        this.$isActive = isActive;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Bit 0 is ORed in before normalising, and the incoming changed value is ignored.
        LitresSubscriptionLandingTopBlockKt.TopBlock_Iv8Zu3U(this.$amount, this.$isActive, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}

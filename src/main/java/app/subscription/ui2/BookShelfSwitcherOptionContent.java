/*
 * Holds the arguments of one BookShelfSwitcherOption call so Compose can call it again with the
 * same values. The Object-typed invoke unpacks the runtime's arguments and hands them to the typed
 * invoke, which re-runs the composable.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingBookShelfSwitcherKt;

/* Restart lambda: recomposes BookShelfSwitcherOption with the captured arguments. */
public final class BookShelfSwitcherOptionContent implements Function2 {
    public final boolean $enabled;
    public final float $minHeight;
    public final float $minWidth;
    public final Function1 $onSelect;
    public final boolean $selected;
    /**
     * These are the change flags from the original call. They are reused on every re-run instead
     * of the value the runtime passes in.
     */
    public final int $$changed;

    public BookShelfSwitcherOptionContent(boolean selected, Function1 onSelect, float minWidth, float minHeight, boolean enabled, int changed) {
        this.$selected = selected;
        this.$onSelect = onSelect;
        this.$minWidth = minWidth;
        this.$minHeight = minHeight;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Bit 0 is the force bit in Compose's changed-flags encoding; it is ORed into the stored
        // flags and updateChangedFlags normalises the result before the call. The changed
        // parameter of this method is not read.
        LitresSubscriptionLandingBookShelfSwitcherKt.BookShelfSwitcherOption(this.$selected, this.$onSelect, this.$minWidth, this.$minHeight, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}

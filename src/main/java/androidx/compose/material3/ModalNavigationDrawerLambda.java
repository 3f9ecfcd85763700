/*
 * Replays a ModalNavigationDrawer_FHprtrg call with the captured main content, drawer content,
 * drawer state, gesture flag and scrim color. This lets the drawer be recomposed from a stored
 * lambda. The drawer state reference is shared with the caller, so each replay sees whatever that
 * object holds at the time.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModalNavigationDrawerLambda implements Function2 {
    /**
     * The main content is the first argument; the drawer content is passed after the scrim color.
     */
    public final Function2 $content;
    public final Modifier $modifier;
    public final DrawerState $drawerState;
    public final boolean $gesturesEnabled;
    public final long $scrimColor;
    public final Function2 $drawerContent;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Argument order matches the forwarded call's order, so each value is passed through in place.
     */
    public ModalNavigationDrawerLambda(Function2 content, Modifier modifier, DrawerState drawerState, boolean gesturesEnabled, long scrimColor, Function2 drawerContent, int changed, int changed1) {
        this.$content = content;
        this.$modifier = modifier;
        this.$drawerState = drawerState;
        this.$gesturesEnabled = gesturesEnabled;
        this.$scrimColor = scrimColor;
        this.$drawerContent = drawerContent;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // reading the field makes sure the file class is initialized
        float ignored = NavigationDrawerKt.a;
        // Bit 0 of the first flag word is set before the update, so 0 becomes 1. The second word
        // is forwarded as captured.
        NavigationDrawerKt.ModalNavigationDrawer_FHprtrg(this.$content, this.$modifier, this.$drawerState, this.$gesturesEnabled, this.$scrimColor, this.$drawerContent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}

/*
 * Replays a MediumTopAppBar call with its captured title, navigation icon, actions, window insets,
 * colors and scroll behavior. This lets the bar be recomposed from a stored lambda. The composer
 * is the only input taken from invoke; every other argument comes from fields set once in the
 * constructor.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MediumTopAppBarLambda implements Function2 {
    public final Function2 $title;
    public final Modifier $modifier;
    public final Function2 $navigationIcon;
    /**
     * The actions slot takes three arguments, unlike the two-argument title and navigation icon
     * slots.
     */
    public final Function3 $actions;
    public final WindowInsets $windowInsets;
    public final TopAppBarColors $colors;
    public final TopAppBarScrollBehavior $scrollBehavior;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Stores references only, so the slots, insets and scroll behavior are shared with the caller
     * rather than copied.
     */
    public MediumTopAppBarLambda(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int changed, int changed1) {
        this.$title = title;
        this.$modifier = modifier;
        this.$navigationIcon = navigationIcon;
        this.$actions = actions;
        this.$windowInsets = windowInsets;
        this.$colors = topAppBarColors;
        this.$scrollBehavior = topAppBarScrollBehavior;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // reading the field makes sure the file class is initialized
        float ignored = AppBarKt.a;
        // Bit 0 of the first flag word is set before the update, so 8 becomes 9. The second word
        // goes through unchanged.
        AppBarKt.MediumTopAppBar(this.$title, this.$modifier, this.$navigationIcon, this.$actions, this.$windowInsets, this.$colors, this.$scrollBehavior, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}

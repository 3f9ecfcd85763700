package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Recomposition callback for the large top app bar. */
public final class LargeTopAppBarLambda implements Function2 {
    public final Function2 $title;
    public final Modifier $modifier;
    public final Function2 $navigationIcon;
    public final Function3 $actions;
    public final WindowInsets $windowInsets;
    public final TopAppBarColors $colors;
    public final TopAppBarScrollBehavior $scrollBehavior;
    public final int $$changed;
    public final int $$default;

    /**
     * The final argument records which parameters used defaults and is passed through as is.
     */
    public LargeTopAppBarLambda(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int changed, int defaults) {
        this.$title = title;
        this.$modifier = modifier;
        this.$navigationIcon = navigationIcon;
        this.$actions = actions;
        this.$windowInsets = windowInsets;
        this.$colors = topAppBarColors;
        this.$scrollBehavior = topAppBarScrollBehavior;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = AppBarKt.a;
        // Bit 1 forces the restarted app bar to recompose rather than be skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AppBarKt.LargeTopAppBar(this.$title, this.$modifier, this.$navigationIcon, this.$actions, this.$windowInsets, this.$colors, this.$scrollBehavior, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}

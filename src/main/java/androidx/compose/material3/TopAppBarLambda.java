package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Re-runs TopAppBar with the captured arguments on recomposition. */
public final class TopAppBarLambda implements Function2 {
    public final Function3 actions;
    public final TopAppBarColors colors;
    public final float expandedHeight;
    public final Function2 navigationIcon;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function2 title;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    public final int changed;
    /**
     * Default mask kept as captured; only the changed flags are adjusted on re-run.
     */
    public final int defaultFlags;

    /**
     * Arguments are stored unchanged and later passed in this same order to TopAppBar.
     */
    public TopAppBarLambda(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int changed, int defaultFlags) {
        this.title = title;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.expandedHeight = expandedHeight;
        this.windowInsets = windowInsets;
        this.colors = topAppBarColors;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Unused read that forces AppBarKt to initialize before TopAppBar runs.
        float appBarConstant = AppBarKt.a;
        // Setting bit 0 of changed forces the recomposition; defaultFlags stays as captured so
        // defaulted parameters keep their defaults.
        AppBarKt.TopAppBar_GHTll3U(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

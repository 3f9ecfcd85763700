package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for TopAppBar. It captures every argument so the bar can be recomposed alone.
 */
public final class TopAppBarLambda2 implements Function2 {
    public final WindowInsets windowInsets;
    public final Function2 title;
    public final TopAppBarColors colors;
    public final Alignment.Horizontal titleHorizontalAlignment;
    public final Function3 content;
    public final int changed;
    public final int changed1;
    public final float expandedHeight;
    public final Function2 navigationIcon;
    public final Function2 actions;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Modifier modifier;

    /**
     * The horizontal parameter is stored as titleHorizontalAlignment. The parameter order here
     * matches the call order in invoke.
     */
    public TopAppBarLambda2(Function2 title, Function2 navigationIcon, Modifier modifier, Function2 actions, Function3 content, Alignment.Horizontal horizontal, float expandedHeight, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int changed, int changed1) {
        this.title = title;
        this.navigationIcon = navigationIcon;
        this.modifier = modifier;
        this.actions = actions;
        this.content = content;
        this.titleHorizontalAlignment = horizontal;
        this.expandedHeight = expandedHeight;
        this.windowInsets = windowInsets;
        this.colors = topAppBarColors;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float appBarDimension = AppBarKt.a;
        Function2 title = this.title;
        Function2 navigationIcon = this.navigationIcon;
        Modifier modifier = this.modifier;
        Function2 actions = this.actions;
        Function3 content = this.content;
        Alignment.Horizontal horizontal = this.titleHorizontalAlignment;
        float expandedHeight = this.expandedHeight;
        WindowInsets windowInsets = this.windowInsets;
        TopAppBarColors topAppBarColors = this.colors;
        TopAppBarScrollBehavior topAppBarScrollBehavior = this.scrollBehavior;
        // Bit 0 is forced on so the restarted TopAppBar runs instead of skipping. The flags are
        // then passed through updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Passed unchanged as the last int, keeping the first call's default-parameter mask.
        int defaultFlags = this.changed1;
        AppBarKt.TopAppBar_cJHQLPU(title, navigationIcon, modifier, actions, content, horizontal, expandedHeight, windowInsets, topAppBarColors, topAppBarScrollBehavior, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}

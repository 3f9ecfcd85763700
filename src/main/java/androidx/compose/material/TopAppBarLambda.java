/*
 * Replays one TopAppBar call as a restart block. The title, window insets, modifier, navigation
 * icon, actions, colors and elevation are captured once and passed back on every invoke together
 * with the Composer handed in. The second invoke argument is ignored. changedFlags is adjusted
 * before each call, while defaultFlags is forwarded as captured.
 */
package androidx.compose.material;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda implements Function2 {
    public final Function3 actions;
    public final long backgroundColor;
    public final float elevation;
    public final long contentColor;
    public final int changedFlags;
    /**
     * The default mask is forwarded untouched as the last argument. Unlike changedFlags, it gets
     * no bit set and does not go through updateChangedFlags.
     */
    public final int defaultFlags;
    public final Modifier modifier;
    public final WindowInsets windowInsets;
    public final Function2 navigationIcon;
    public final Function2 title;

    /**
     * The constructor order matches the call order in invoke, though not the field order. The
     * title and window insets come first, then the two long colors as background and content.
     */
    public TopAppBarLambda(Function2 title, WindowInsets windowInsets, Modifier modifier, Function2 navigationIcon, Function3 actions, long backgroundColor, long contentColor, float elevation, int changedFlags, int defaultFlags) {
        this.title = title;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        float dimension = AppBarKt.appBarDimension;
        // windowInsets is passed second, straight after the title. changedFlags has bit 0 set
        // before updateChangedFlags receives it, so a captured 8 goes in as 9.
        AppBarKt.TopAppBar_Rx1qByU(title, windowInsets, modifier, navigationIcon, actions, backgroundColor, contentColor, elevation, (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                defaultFlags);
        return Unit.INSTANCE;
    }
}

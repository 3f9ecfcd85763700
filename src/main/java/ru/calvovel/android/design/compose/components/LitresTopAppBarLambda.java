/*
 * Replays a top app bar call during recomposition. It stores the modifier, the navigation and
 * action callbacks, the content lambda, two colors and the two masks, and each invocation forwards
 * them unchanged except for a refreshed changed mask.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LitresTopAppBarLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onNavigationClick;
    public final Function0 onActionClick;
    public final Function2 content;
    /**
     * Compose Color values are kept in their packed long form and passed on as such; the same
     * holds for contentColor.
     */
    public final long containerColor;
    public final long contentColor;
    public final int changedFlags;
    public final int defaultsFlags;

    public LitresTopAppBarLambda(
            Modifier modifier,
            Function0 onNavigationClick,
            Function0 onActionClick,
            Function2 content,
            long containerColor,
            long contentColor,
            int changedFlags,
            int defaultsFlags
    ) {
        this.modifier = modifier;
        this.onNavigationClick = onNavigationClick;
        this.onActionClick = onActionClick;
        this.content = content;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // This local shadows the field: it holds the stored mask with bit 0 set, while the field
        // keeps the original, so every replay starts from the same value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LitresTopAppBarKt.LitresTopAppBar_wBJOh4Y(modifier, onNavigationClick, onActionClick, content, containerColor, contentColor, c, changedFlags, defaultsFlags);
        return Unit.INSTANCE;
    }
}

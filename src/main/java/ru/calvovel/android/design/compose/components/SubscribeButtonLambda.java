/*
 * Replays the subscribe button layout when Compose re-runs its scope. The nine layout arguments
 * and the original changed mask are captured at construction and passed back in the same order.
 * Unlike the other restart lambdas here there is no default mask, because the layout call shown
 * takes only a changed mask after the composer.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscribeButtonLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * color and backgroundColor are both packed Compose Color longs, forwarded without conversion.
     */
    public final long color;
    public final BorderStroke border;
    public final float dimension;
    public final int iconRes;
    public final ColorFilter colorFilter;
    /**
     * iconRes and iconResExtra are forwarded as plain ints in the sixth and eighth positions, so
     * swapping them at construction swaps them in the layout.
     */
    public final int iconResExtra;
    public final long backgroundColor;

    public final int changedFlags;

    public SubscribeButtonLambda(
            Modifier modifier,
            Function0 onClick,
            long color,
            BorderStroke border,
            float dimension,
            int iconRes,
            ColorFilter colorFilter,
            int iconResExtra,
            long backgroundColor,
            int changedFlags
    ) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.color = color;
        this.border = border;
        this.dimension = dimension;
        this.iconRes = iconRes;
        this.colorFilter = colorFilter;
        this.iconResExtra = iconResExtra;
        this.backgroundColor = backgroundColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The stored mask gets bit 0 set, so the replay always runs the layout body instead of
        // skipping it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SubscribeButtonKt.SubscribeButtonLayout(modifier, onClick, color, border, dimension, iconRes, colorFilter, iconResExtra, backgroundColor, c, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Replays one ExtendedFloatingActionButton call as a restart block. The captured icon, click
 * handler, text, colors, shape and elevation are held in final fields and passed back unchanged on
 * every invoke. Only the Composer comes from the caller, and the second invoke argument is never
 * read.
 */
package androidx.compose.material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExtendedFabLambda implements Function2 {
    public final Function2 icon;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function2 text;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final int changedFlags;
    /**
     * The default mask is forwarded exactly as captured, as the last argument. Unlike
     * changedFlags, it gets no bit set and does not go through updateChangedFlags.
     */
    public final int defaultFlags;

    public ExtendedFabLambda(Function2 icon, Function0 onClick, Modifier modifier, Function2 text, MutableInteractionSource interactionSource,
                             Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation, int changedFlags, int defaultFlags) {
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        float dimension = FloatingActionButtonKt.fabDimension;
        // The icon is passed first and the text fourth, matching the constructor. The two long
        // color fields are given in container-then-content order, so swapping them would silently
        // exchange the colors. changedFlags has bit 0 set before updateChangedFlags receives it,
        // so a captured 0 goes in as 1.
        FloatingActionButtonKt.ExtendedFloatingActionButton_wqdebIU(this.icon, this.onClick, this.modifier, this.text, this.interactionSource,
                this.shape, this.containerColor, this.contentColor, this.elevation, (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                defaultFlags);
        return Unit.INSTANCE;
    }
}

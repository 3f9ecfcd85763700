/*
 * Captures the arguments of one ElevatedButton call so that the same call can be replayed later
 * with whatever Composer is handed to invoke. The constructor stores every argument unchanged, and
 * invoke passes the stored values back to ElevatedButton in the same order, then returns Unit.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Re-runs ElevatedButton with the captured arguments on recomposition. */
public final class ElevatedButtonLambda implements Function2 {
    public final BorderStroke border;
    public final ButtonColors colors;
    public final PaddingValues contentPadding;
    public final boolean enabled;
    public final ButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    public final Function3 content;
    public final Function0 onClick;
    public final Shape shape;
    /**
     * Change-tracking bit flags from the original call; invoke adjusts them before each replay.
     */
    public final int changed;
    /**
     * Passed to ElevatedButton unchanged on every replay.
     */
    public final int defaultFlags;

    public ElevatedButtonLambda(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 content, int changed, int defaultFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = buttonColors;
        this.elevation = buttonElevation;
        this.border = borderStroke;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags runs, so a stored changed
        // of 0b110 becomes 0b111 here.
        ButtonKt.ElevatedButton(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

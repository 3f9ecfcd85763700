package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Re-runs SuggestionChip with the captured arguments on recomposition. */
public final class SuggestionChipLambda implements Function2 {
    public final ChipColors colors;
    public final boolean enabled;
    public final ChipElevation elevation;
    public final MutableInteractionSource interactionSource;
    public final Function2 label;
    public final Modifier modifier;
    public final Function2 icon;
    public final Shape shape;
    public final Function0 onClick;
    public final BorderStroke border;
    public final int changed;
    public final int defaultFlags;

    /**
     * The parameter order mirrors SuggestionChip; label and icon share a type, so mixing them up
     * would not be caught by the compiler.
     */
    public SuggestionChipLambda(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 icon, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int changed, int defaultFlags) {
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Read only so ChipKt initializes before SuggestionChip is called.
        float chipConstant = ChipKt.a;
        // The force bit on changed makes the chip recompose; defaultFlags stays as captured so
        // defaults resolve as on the first call.
        ChipKt.SuggestionChip(this.onClick, label, modifier, enabled, icon, shape, colors, elevation, border, interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

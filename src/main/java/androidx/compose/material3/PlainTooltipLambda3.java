package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for PlainTooltip, keeping the receiver scope as the first argument along with all
 * styling values.
 */
public final class PlainTooltipLambda3 implements Function2 {
    public final TooltipScope $this_PlainTooltip;
    public final Modifier $modifier;
    public final long $containerColor;
    public final float $tonalElevation;
    public final Shape $shape;
    public final long $contentColor;
    public final long $borderColor;
    public final float $borderWidth;
    public final float $shadowElevation;
    public final Function2 $text;
    public final int $$changed;
    public final int $$changed1;

    public PlainTooltipLambda3(TooltipScope tooltipScope, Modifier modifier, long containerColor, float tonalElevation, Shape shape, long contentColor, long borderColor, float borderWidth, float shadowElevation, Function2 text, int changed, int changed1) {
        this.$this_PlainTooltip = tooltipScope;
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$tonalElevation = tonalElevation;
        this.$shape = shape;
        this.$contentColor = contentColor;
        this.$borderColor = borderColor;
        this.$borderWidth = borderWidth;
        this.$shadowElevation = shadowElevation;
        this.$text = text;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Two flag words are needed because the parameter count exceeds what one int can encode;
        // only the first gets the forced bit.
        Tooltip_androidKt.PlainTooltip(this.$this_PlainTooltip, this.$modifier, this.$containerColor, this.$tonalElevation, this.$shape, this.$contentColor, this.$borderColor, this.$borderWidth, this.$shadowElevation, this.$text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}

/*
 * Replays a ColorDot call from captured arguments. The constructor stores the color, selection
 * flag, three float dimensions, the long resource value, the click callback and the changed mask.
 * invoke passes them back in that same order, together with the composer it receives.
 */
package app.compose.palette;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.ui.components.color.ColorPaletteKt;

public final class ColorItemLambda implements Function2 {
    /**
     * Captured mask, reused on every invoke in place of the mask passed in as p2.
     */
    public final int $changed;
    public final long $color;
    public final long $coverDrawableResId;
    public final float $cornerRadius;
    public final boolean $isSelected;
    public final float $padding;
    public final float $size;
    public final Function0 $onClick;

    public ColorItemLambda(long color, boolean isSelected, float size, float padding, float cornerRadius, long coverDrawableResId, Function0 onClick, int changed) {
        this.$color = color;
        this.$isSelected = isSelected;
        this.$size = size;
        this.$padding = padding;
        this.$cornerRadius = cornerRadius;
        this.$coverDrawableResId = coverDrawableResId;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        List<Color> list = ColorPaletteKt.PaletteColors;
        // Bit 0 is forced on before the Compose runtime adjusts the mask, so a stored 0 reaches
        // updateChangedFlags as 1 and a stored 6 as 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ColorPaletteKt.ColorDot(this.$color, this.$isSelected, this.$size, this.$padding, this.$cornerRadius, this.$coverDrawableResId, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Holds every argument of a ColorPalette_MKykBus call so the call can be issued again from a
 * (Composer, Integer) callback. invoke ignores the integer it is given and rebuilds the changed
 * mask from the stored one. It passes the stored defaults mask unchanged and keeps the argument
 * order identical to the constructor's.
 */
package app.compose.palette;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.ui.components.color.ColorPaletteKt;

public final class ColorPaletteLambda implements Function2 {
    /**
     * The list reference is stored and forwarded as is, so changes made to that same list before a
     * replay are what the replay sees.
     */
    public final List colors;
    public final int selectedIndex;
    public final Function1 onColorSelected;
    public final Modifier modifier;
    public final float itemSize;
    public final float itemSpacing;
    public final float itemPadding;
    public final float cornerRadius;
    public final long tint;
    public final int changed;
    /**
     * Bitmask of parameters left at their defaults. Unlike changed, it is forwarded without
     * adjustment.
     */
    public final int defaults;

    public ColorPaletteLambda(List colors, int selectedIndex, Function1 onColorSelected, Modifier modifier, float itemSize, float itemSpacing, float itemPadding, float cornerRadius, long tint, int changed, int defaults) {
        this.colors = colors;
        this.selectedIndex = selectedIndex;
        this.onColorSelected = onColorSelected;
        this.modifier = modifier;
        this.itemSize = itemSize;
        this.itemSpacing = itemSpacing;
        this.itemPadding = itemPadding;
        this.cornerRadius = cornerRadius;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        List<Color> list = ColorPaletteKt.PaletteColors;
        // For example, a stored changed of 6 becomes 7 before updateChangedFlags rewrites it for
        // the restarted call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ColorPaletteKt.ColorPalette_MKykBus(this.colors, this.selectedIndex, this.onColorSelected, this.modifier, this.itemSize, this.itemSpacing, this.itemPadding, this.cornerRadius, this.tint, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the theme option, selection flag, select callback and modifier of one ThemeItemSelector
 * call so that Compose can repeat that call when its scope restarts. invoke hands these back with
 * the Composer it receives, the changed flags with the force bit set, and the original defaults
 * mask.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition restart lambda for a single theme item.
public final class ThemeItemSelectorLambda implements Function2 {
    /**
     * The ThemeOption shown by this item; it is held by reference and passed back as is.
     */
    public final ThemeOption item;
    public final boolean isSelected;
    public final Function0 onSelect;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ThemeItemSelectorLambda(ThemeOption item, boolean isSelected, Function0 onSelect, Modifier modifier, int changedFlags, int defaultFlags) {
        this.item = item;
        this.isSelected = isSelected;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        ((Integer) unused).intValue();
        float f = ThemeSelectorKt.borderWidth;
        // Bit 0 is set (4 becomes 5) so the replayed item is forced to compose. updateChangedFlags
        // prepares the value for this pass.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // defaultFlags is forwarded unchanged so defaulted parameters keep their defaults on
        // restart.
        ThemeSelectorKt.ThemeItemSelector(this.item, isSelected, onSelect, modifier, (Composer) composer, i, defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Holds one set of FontFamilyChooser arguments so Compose can replay that call when its scope
 * recomposes. The constructor stores the selected-font and font-list states, the callback, the
 * modifier and two flag words. invoke forwards them unchanged with the Composer it is handed and
 * returns Unit.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition restart lambda for FontFamilyChooser.
public final class FontFamilyChooserLambda implements Function2 {
    public final State selectedFont;
    public final State fontFamilies;
    public final Function0 onFontSelected;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Bitmask of parameters that took their default values; it is passed back as is, so the replay
     * resolves defaults the same way.
     */
    public final int defaultFlags;

    public FontFamilyChooserLambda(State selectedFont, State fontFamilies, Function0 onFontSelected, Modifier modifier, int changedFlags, int defaultFlags) {
        this.selectedFont = selectedFont;
        this.fontFamilies = fontFamilies;
        this.onFontSelected = onFontSelected;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The second argument is unboxed as an Integer and its value is not used, so a null or
     * non-Integer there throws before any recomposition.
     */
    @Override
    public Object invoke(Object composer, Object unused) {
        ((Integer) unused).intValue();
        // ORing in 1 sets the lowest changed bit, which Compose treats as a forced call (for
        // example 4 becomes 5), so the chooser runs instead of skipping. updateChangedFlags then
        // adjusts the word for this pass.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FontFamilyChooserKt.FontFamilyChooser(selectedFont, fontFamilies, onFontSelected, modifier, (Composer) composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}

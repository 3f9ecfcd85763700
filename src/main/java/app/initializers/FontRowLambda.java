/*
 * Holds the arguments of one font row and, when called with a Composer, renders that row through
 * FontRow, passing the font name, typeface, selection flag and click callback unchanged.
 */
package app.initializers;

import android.graphics.Typeface;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.FontRowKt;

public final class FontRowLambda implements Function2 {
    public final String fontName;
    public final Typeface typeface;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    public FontRowLambda(String fontName, Typeface typeface, boolean selected, Function0 onClick, int changed) {
        this.fontName = fontName;
        this.typeface = typeface;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the lowest bit first turns stored flags of 4 into 5 before updateChangedFlags
        // adjusts them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        FontRowKt.FontRow(fontName, typeface, selected, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

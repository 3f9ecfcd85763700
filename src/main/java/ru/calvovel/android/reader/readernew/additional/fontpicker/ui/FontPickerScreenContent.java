/*
 * Calls FontPickerScreen again with the UI state, selection and back callbacks, modifier and flag
 * masks stored at construction. Compose can therefore run the screen through this Function2
 * (Composer, Integer) with the same arguments. The incoming integer is only cast, and the stored
 * masks are used instead.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.models.FontItemDomain;
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerUiState;

public final class FontPickerScreenContent implements Function2 {
    public final Modifier $modifier;
    public final Function1 $onFontSelected;
    public final Function0 $onBack;
    public final FontPickerUiState $uiState;
    public final int $$changed;
    public final int $$default;

    public FontPickerScreenContent(FontPickerUiState fontPickerUiState, Function1 function1, Function0 function0, Modifier modifier, int i, int i2) {
        this.$uiState = fontPickerUiState;
        this.$onFontSelected = function1;
        this.$onBack = function0;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PersistentList<FontItemDomain> fonts = FontPickerScreenKt.getFontItems();
        // ORing 1 into the saved changed mask sets bit 0, which makes the body run even if the
        // parameters look unchanged, and updateChangedFlags adjusts the mask before passing it on.
        // $$default is forwarded unchanged, so the same parameters take their defaults again.
        FontPickerScreenKt.FontPickerScreen(this.$uiState, this.$onFontSelected, this.$onBack, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

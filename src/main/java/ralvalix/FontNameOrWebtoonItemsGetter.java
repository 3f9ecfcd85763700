/*
 * Reads one value from a State holder on each call, with variant choosing which value. Variant 0
 * returns the font name derived from the current FontSelection. Any other number returns the
 * webtoon items of a WebtoonViewModel.UiState.
 */
package ralvalix;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontSelection;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.FontSelectionExtKt;
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel;

public final class FontNameOrWebtoonItemsGetter implements Function0 {
    // Selects which value is read from the state
    public final int variant;
    public final State state;

    public FontNameOrWebtoonItemsGetter(State state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The value is read at each invoke, so a later change to the state is seen. The held value
        // must match the cast for the chosen variant, or a ClassCastException is thrown.
        switch (this.variant) {
            case 0:
                return FontSelectionExtKt.fontName((FontSelection) this.state.getValue());
            default:
                return ((WebtoonViewModel.UiState) this.state.getValue()).getWebtoonItems();
        }
    }
}

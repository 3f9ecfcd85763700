/*
 * Reads a Compose State's current value in one of two ways, picked by variant.
 */
package ru.calvovel.android.readerbutton.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings;
import ru.calvovel.android.readerbutton.model.DownloadBookButton;

public final class StateValueSelector implements Function0 {
    public final State state;
    public final int variant;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 returns the value as a DownloadBookButton. Any other variant, such as 1, casts
        // the value to TypographySettings and returns its line spacing, so the state must hold the
        // type its variant expects.
        switch (this.variant) {
            case 0:
                return (DownloadBookButton) this.state.getValue();
            default:
                return ((TypographySettings) this.state.getValue()).getLineSpacing();
        }
    }

    public StateValueSelector(State state, int variant) {
        this.variant = variant;
        this.state = state;
    }
}

/*
 * Derives a value from a Compose State each time invoke runs. It reads state.getValue() at call
 * time, so callers see the current value rather than one fixed at construction.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnMode;
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings;

public final class PageTurnStateGetter implements Function0 {
    public final int variant;
    public final State state;

    public PageTurnStateGetter(State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Any Number is narrowed with intValue, so a Long or Double state is truncated. A
                // non-Number value throws ClassCastException.
                return Integer.valueOf(((Number) this.state.getValue()).intValue());
            default:
                // Every variant other than 0 expects PageTurnSettings and yields true only for
                // TAP_AND_SWIPE.
                return Boolean.valueOf(((PageTurnSettings) this.state.getValue()).getMode() == PageTurnMode.TAP_AND_SWIPE);
        }
    }
}

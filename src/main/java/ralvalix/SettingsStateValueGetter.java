/*
 * Reads a settings value from a State holder each time it is invoked. Variant 0 gives the font
 * size of a TypographySettings. Any other variant gives whether the mode of a PageTurnSettings
 * equals TAP_ONLY.
 */
package ralvalix;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnMode;
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings;
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings;

public final class SettingsStateValueGetter implements Function0 {
    // Selects which value is read from the state
    public final int variant;
    public final State state;

    public SettingsStateValueGetter(State state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ((TypographySettings) this.state.getValue()).getFontSize();
            default:
                // This gives false for every mode except TAP_ONLY, including TAP_AND_SWIPE. The
                // result is boxed as a Boolean.
                return Boolean.valueOf(((PageTurnSettings) this.state.getValue()).getMode() == PageTurnMode.TAP_ONLY);
        }
    }
}

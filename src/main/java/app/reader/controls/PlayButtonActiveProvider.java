/*
 * Boolean provider over a captured State, read afresh on every invoke. Kind 0 reads the
 * play-button-active flag from a ToolbarState, and any other kind reads the brightness-by-gesture
 * flag from MiscSettings.
 */
package app.reader.controls;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings;
import ru.calvovel.android.reader.readernew.contract.ToolbarState;
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt;

public final class PlayButtonActiveProvider implements Function0 {
    public final int kind;
    public final State state;

    public PlayButtonActiveProvider(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The value is read inside invoke rather than at construction, so each call sees the
        // state's current value; the result is boxed because Function0 returns Object.
        switch (this.kind) {
            case 0:
                float f = ReaderBottomBarKt.DraftButtonHeight;
                return Boolean.valueOf(((ToolbarState) this.state.getValue()).getPlayButtonActive());
            default:
                return Boolean.valueOf(((MiscSettings) this.state.getValue()).getBrightnessByGesture());
        }
    }
}

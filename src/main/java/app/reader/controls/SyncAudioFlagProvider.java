/*
 * Boolean flag reader over a captured Compose State: kind 0 reports the ToolbarState's
 * has-sync-audio flag, and any other kind reports the MiscSettings sync-dialog-confirm setting.
 */
package app.reader.controls;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings;
import ru.calvovel.android.reader.readernew.contract.ToolbarState;
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt;

public final class SyncAudioFlagProvider implements Function0 {
    public final int kind;
    public final State state;

    public SyncAudioFlagProvider(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state value is cast on each invoke, so its type must match kind or a
        // ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                float f = ReaderBottomBarKt.DraftButtonHeight;
                return Boolean.valueOf(((ToolbarState) this.state.getValue()).getHasSyncAudio());
            default:
                return Boolean.valueOf(((MiscSettings) this.state.getValue()).getSyncDialogConfirm());
        }
    }
}

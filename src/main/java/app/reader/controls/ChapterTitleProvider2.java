/*
 * Reads one value from a captured Compose State on each invoke, with kind deciding how that value
 * is interpreted. Kind 0 treats it as a ProgressState and returns the chapter title, and any other
 * kind treats it as MiscSettings and returns its sync settings.
 */
package app.reader.controls;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings;
import ru.calvovel.android.reader.readernew.contract.ProgressState;
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt;

public final class ChapterTitleProvider2 implements Function0 {
    public final int kind;
    public final State state;

    public ChapterTitleProvider2(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state value is cast inside each branch, so the held type must match kind, or the
        // cast throws ClassCastException at invoke time.
        switch (this.kind) {
            case 0:
                float f = ReaderBottomBarKt.DraftButtonHeight;
                String chapterTitle = ((ProgressState) this.state.getValue()).getChapterTitle();
                // A missing chapter title becomes an empty string, so kind 0 never returns null.
                return chapterTitle == null ? "" : chapterTitle;
            default:
                return ((MiscSettings) this.state.getValue()).getSyncSettings();
        }
    }
}

/*
 * Click handler that sends one reader menu action, chosen by a flag captured at construction, to
 * the captured callback.
 */
package app.reader.controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction;
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt;

public final class TtsOrSyncAudioClick implements Function0 {
    public final boolean hasSyncAudio;
    public final Function1 onAction;

    public TtsOrSyncAudioClick(boolean hasSyncAudio, Function1 onAction) {
        this.hasSyncAudio = hasSyncAudio;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float f = ReaderBottomBarKt.DraftButtonHeight;
        // With sync audio available the handler sends OpenSyncAudio; otherwise it sends Tts, so
        // for example hasSyncAudio false always yields Tts.
        ReaderMenuAction readerMenuAction = this.hasSyncAudio ? ReaderMenuAction.OpenSyncAudio : ReaderMenuAction.Tts;
        this.onAction.invoke(readerMenuAction);
        return Unit.INSTANCE;
    }
}

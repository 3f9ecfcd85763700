/*
 * Replays ChooseChapterView with a stored UI state, callbacks and selected index; invoke takes the
 * Composer from its first argument and requires an Integer as its second.
 */
package solnovio.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterCallbacks;
import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterUiState;
import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterLayoutKt;

public final class ChooseChapterLayoutInvoker implements Function2 {
    public final ChooseChapterUiState uiState;
    public final ChooseChapterCallbacks callbacks;
    /**
     * Forwarded as the third argument of ChooseChapterView, with no range check in this class.
     */
    public final int selectedIndex;
    public final int changed;

    public ChooseChapterLayoutInvoker(ChooseChapterUiState uiState, ChooseChapterCallbacks callbacks, int selectedIndex, int changed) {
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.selectedIndex = selectedIndex;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        ((Integer) flagsObject).intValue();
        // The expression changed | 1 sets bit 0, so a stored mask of 0 reaches updateChangedFlags
        // as 1.
        ChooseChapterLayoutKt.ChooseChapterView(this.uiState, this.callbacks, this.selectedIndex, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

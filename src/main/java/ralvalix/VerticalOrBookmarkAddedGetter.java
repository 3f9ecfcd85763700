/*
 * Reads a boolean flag from a State holder on each invoke. Variant 0 gives isVertical of a
 * PageTurnSettings. Any other variant gives isBookmarkAdded from the bookmark of a ReaderState.
 */
package ralvalix;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings;
import ru.calvovel.android.reader.readernew.contract.ReaderState;

public final class VerticalOrBookmarkAddedGetter implements Function0 {
    // Selects which flag is read from the state
    public final int variant;
    public final State state;

    public VerticalOrBookmarkAddedGetter(State state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The variant is fixed at construction and must match the type the state holds, because
        // the value is cast before use.
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(((PageTurnSettings) this.state.getValue()).isVertical());
            default:
                return Boolean.valueOf(((ReaderState) this.state.getValue()).getBookmark().isBookmarkAdded());
        }
    }
}

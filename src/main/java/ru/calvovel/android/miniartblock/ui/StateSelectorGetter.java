/*
 * Reads one value out of a Compose State each time it is invoked, the choice fixed by classId: 0
 * returns a UiState's percent, 1 a ReaderState's toolbar, and any other value lets a
 * SelectionLayerKt accessor read the State itself.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.contract.ReaderState;
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;

public final class StateSelectorGetter implements Function0 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ State state;

    public /* synthetic */ StateSelectorGetter(State state, int i) {
        this.classId = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ((UiState) this.state.getValue()).getPercent();
            case 1:
                return ((ReaderState) this.state.getValue()).getToolbar();
            default:
                return SelectionLayerKt._access$DraggablePicker_gF0flNs$lambda$18(this.state);
        }
    }
}

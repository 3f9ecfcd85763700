/*
 * Runs one of two checks over two captured objects when invoked. Kind 0 passes two view models to
 * PlayerScreenKt.onPlayerControlClick and returns its result. Other kinds report whether a text
 * selection or its popup is active.
 */
package ru.calvovel.android.playerx.ui.player.compose;

import androidx.compose.runtime.State;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel;
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel;
import ru.calvovel.android.reader.readernew.contract.SelectionState;

/* Runs one of several lambda bodies, chosen by kind. */
public final class SelectionPopupVisibleCheck implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SelectionPopupVisibleCheck(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerScreenKt.onPlayerControlClick((PlayerXControlsViewModel) this.first, (PlayerViewModel) this.second);
            default:
                State selection$delegate = (State) this.first;
                State selectionState$delegate = (State) this.second;
                // The result is true if the selection map has any entry, the popup is shown, or a
                // popup selection exists. For example, an empty map, a hidden popup and a null
                // popup selection give false. The OR short-circuits, so the selection state is
                // read only when the map is empty.
                return Boolean.valueOf(!((Map) selection$delegate.getValue()).isEmpty() || ((SelectionState) selectionState$delegate.getValue()).getPopupShown() || ((SelectionState) selectionState$delegate.getValue()).getPopupSelection() != null);
        }
    }
}

/*
 * Packs two no-argument actions into one Function0: kind 0 forwards a continue click to
 * AuthCreateProfileViewModel with the current Boolean held in a MutableState, and any other kind
 * releases the reader's current text selection through ReaderBridge when one is present. first and
 * second change type with kind.
 */
package ru.calvovel.android.auth.presentation.login.profile;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.contract.ReaderBridge;
import ru.calvovel.android.reader.readernew.contract.ReaderState;
import ru.calvovel.android.reader.readernew.contract.SelectionState;
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController;

// Several lambdas share this class; kind selects which body runs
public final class AuthCreateProfileActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public AuthCreateProfileActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // The state is read at click time, so the view model gets the latest toggle value, not
            // the one present when the lambda was built.
            case 0:
                ((AuthCreateProfileViewModel) this.first).continueClick((Boolean) ((MutableState) this.second).getValue());
                return Unit.INSTANCE;
            default: {
                NewSelectionController controller = (NewSelectionController) this.first;
                ReaderBridge bridge = (ReaderBridge) this.second;
                boolean empty = ((Map) controller.getSelections().getValue()).isEmpty();
                SelectionState selection = ((ReaderState) bridge.getState().getValue()).getSelection();
                // Release runs when the controller holds any selection, the popup is shown, or a
                // popup selection exists; with none of these the bridge is not called.
                boolean popupActive = selection.getPopupShown() || selection.getPopupSelection() != null;
                if (!empty || popupActive) {
                    bridge.releaseCurrentSelection();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Reads one captured Compose state on each call. Kind 0 delegates to
 * PlayerScreenKt.readScreenState, and any other kind returns the selection of the state's
 * ReaderState value.
 */
package ru.calvovel.android.playerx.ui.player.compose;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.contract.ReaderState;

/* Runs one of several lambda bodies, chosen by kind. */
public final class ReaderSelectionGetter implements Function0 {
    public final int kind;
    public final State state;

    public ReaderSelectionGetter(State state2, int i) {
        this.kind = i;
        this.state = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerScreenKt.readScreenState(this.state);
            default:
                // The value is read on each call, so the result tracks later state changes. A
                // value of any other type fails the cast here.
                return ((ReaderState) this.state.getValue()).getSelection();
        }
    }
}

/*
 * Reads one captured Compose state when invoked. Kind 0 delegates to
 * PlayerScreenKt.readPlayerState, and any other kind returns the two-columns-landscape setting
 * from a MiscSettings value.
 */
package ru.calvovel.android.playerx.ui.player.compose;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings;

/* Runs one of several lambda bodies, chosen by kind. */
public final class TwoColumnsLandscapeGetter implements Function0 {
    public final int kind;
    public final State state;

    public TwoColumnsLandscapeGetter(State state2, int i) {
        this.kind = i;
        this.state = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerScreenKt.readPlayerState(this.state);
            default:
                // For non-zero kinds the state must hold MiscSettings, since any other value fails
                // the cast at invoke time. The value is read on each call, so it follows later
                // changes.
                return ((MiscSettings) this.state.getValue()).getTwoColumnsLandscape();
        }
    }
}

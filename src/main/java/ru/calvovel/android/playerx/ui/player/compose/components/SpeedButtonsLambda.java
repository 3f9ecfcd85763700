/*
 * Holds an int value and a kind selector. When invoked with a Composer and an Integer changed
 * mask, it calls either the speed-buttons group recompose function or the single speed-button
 * recompose function with the stored value and returns its result.
 */
package ru.calvovel.android.playerx.ui.player.compose.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerSpeedButtonKt;

public final class SpeedButtonsLambda implements Function2 {
    public final int kind;
    public final int value;

    /**
     * Arguments are (value, kind), the reverse of field order, so new SpeedButtonsLambda(3, 0)
     * stores value 3 and kind 0.
     */
    public SpeedButtonsLambda(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Kind 0 selects playbackSpeedButtonsRecompose, and every other kind, such as 1 or -1,
        // falls through to speedButtonRecompose.
        switch (kind) {
            case 0:
                return PlayerPlaybackSpeedButtonsViewKt.playbackSpeedButtonsRecompose(this.value, composer, intValue);
            default:
                return PlayerSpeedButtonKt.speedButtonRecompose(this.value, composer, intValue);
        }
    }
}

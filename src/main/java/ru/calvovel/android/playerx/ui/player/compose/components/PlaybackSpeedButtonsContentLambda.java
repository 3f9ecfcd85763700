/*
 * Adapts a captured content function, size and flag value into a two-argument function. When given
 * a Composer and an Integer changed mask, it calls playbackSpeedButtonsWithContent with the
 * captured values and returns that call's result.
 */
package ru.calvovel.android.playerx.ui.player.compose.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaybackSpeedButtonsContentLambda implements Function2 {
    public final Function1 content;
    public final float size;
    public final int changedFlags;

    /**
     * Arguments arrive as (size, flags, content), while the forwarded call puts content first.
     */
    public PlaybackSpeedButtonsContentLambda(float size, int changedFlags, Function1 content) {
        this.content = content;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The captured changedFlags comes before the Composer, and the invocation's own unboxed
        // mask is passed last.
        return PlayerPlaybackSpeedButtonsViewKt.playbackSpeedButtonsWithContent(this.content, this.size, this.changedFlags, composer, intValue);
    }
}

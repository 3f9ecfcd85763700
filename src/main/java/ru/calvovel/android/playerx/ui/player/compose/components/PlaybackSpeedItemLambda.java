/*
 * Wraps fromPlaybackSpeedItem as a one-argument function; the argument is cast to
 * PlaybackSpeedItem, so any other type throws ClassCastException.
 */
package ru.calvovel.android.playerx.ui.player.compose.components;

import kotlin.jvm.functions.Function1;

public final class PlaybackSpeedItemLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        return PlayerPlaybackSpeedViewKt.fromPlaybackSpeedItem((PlaybackSpeedItem) item);
    }
}

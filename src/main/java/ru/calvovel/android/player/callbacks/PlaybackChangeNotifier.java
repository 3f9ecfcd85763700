package ru.calvovel.android.player.callbacks;

import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlaybackChangeEvent;

/**
 * Sends a playback state or speed change to each player delegate.
 */
public final class PlaybackChangeNotifier implements DelegatesHolder.Action<AudioPlayerInteractor.Delegate> {
    public final PlaybackChangeEvent event;

    public PlaybackChangeNotifier(PlaybackChangeEvent event) {
        this.event = event;
    }

    @Override
    public void call(AudioPlayerInteractor.Delegate delegate) {
        delegate.onPlayBackChange(event);
    }
}

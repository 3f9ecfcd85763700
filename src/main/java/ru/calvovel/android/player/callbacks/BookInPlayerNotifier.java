package ru.calvovel.android.player.callbacks;

import androidx.annotation.Nullable;

import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlayingMetadata;

/**
 * Tells each player delegate which book is now in the player; null when none is.
 */
public final class BookInPlayerNotifier implements DelegatesHolder.Action<AudioPlayerInteractor.Delegate> {
    @Nullable
    public final PlayingMetadata metadata;

    public BookInPlayerNotifier(@Nullable PlayingMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public void call(AudioPlayerInteractor.Delegate delegate) {
        delegate.onBookInPlayerStateChanged(metadata);
    }
}

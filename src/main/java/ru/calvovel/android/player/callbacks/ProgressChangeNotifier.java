package ru.calvovel.android.player.callbacks;

import androidx.annotation.Nullable;

import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlayingItem;
import ru.calvovel.android.player.event.SleepTimerState;

/**
 * Sends one progress update of the playing item to each player delegate.
 */
public final class ProgressChangeNotifier implements DelegatesHolder.Action<AudioPlayerInteractor.Delegate> {
    public final long bookId;
    public final PlayingItem playingItem;
    @Nullable
    public final SleepTimerState sleepTimerState;

    public ProgressChangeNotifier(long bookId, PlayingItem playingItem, @Nullable SleepTimerState sleepTimerState) {
        this.bookId = bookId;
        this.playingItem = playingItem;
        this.sleepTimerState = sleepTimerState;
    }

    @Override
    public void call(AudioPlayerInteractor.Delegate delegate) {
        delegate.onProgressChange(bookId, playingItem, sleepTimerState);
    }
}

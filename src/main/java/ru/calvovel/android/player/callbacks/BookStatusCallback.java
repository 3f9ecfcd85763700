package ru.calvovel.android.player.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlayingItem;

/**
 * Runs when the book whose fragment is playing is reloaded after its request status changed: once
 * the book is the user's, playback moves from the fragment to chapter 0 at the same progress,
 * playing only if it was playing (as after a purchase).
 */
public final class BookStatusCallback implements Function1<BookMainInfo, Unit> {
    public final AudioPlayerInteractor interactor;
    public final PlayingItem playingItem;

    public BookStatusCallback(AudioPlayerInteractor interactor, PlayingItem playingItem) {
        this.interactor = interactor;
        this.playingItem = playingItem;
    }

    @Override
    public Unit invoke(BookMainInfo book) {
        if (book != null && book.isMine()) {
            boolean isPlayingBefore = interactor.isPlaying();
            interactor.playFromPosition(playingItem.getHubId(), 0, playingItem.getCurrentChapterProgress(), isPlayingBefore);
        }
        return Unit.INSTANCE;
    }
}

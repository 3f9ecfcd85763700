package ru.calvovel.android.player.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlayingMetadata;

/**
 * Runs when the book named by new session metadata is loaded: tells the player delegates which
 * book, chapter and title are now in the player.
 */
public final class BookLoadCallback implements Function1<BookMainInfo, Unit> {
    public final AudioPlayerInteractor interactor;
    public final long bookId;
    public final int chapterIndex;
    public final String bookTitle;

    public BookLoadCallback(AudioPlayerInteractor interactor, long bookId, int chapterIndex, String bookTitle) {
        this.interactor = interactor;
        this.bookId = bookId;
        this.chapterIndex = chapterIndex;
        this.bookTitle = bookTitle;
    }

    @Override
    public Unit invoke(BookMainInfo book) {
        interactor.delegates.removeNulled();
        interactor.delegates.forAllDo(new BookInPlayerNotifier(new PlayingMetadata(bookId, chapterIndex, bookTitle, book)));
        return Unit.INSTANCE;
    }
}

package ru.calvovel.android.player.event;

import androidx.annotation.Nullable;

import ru.calvovel.android.core.models.BookMainInfo;

/**
 * What the player has loaded: the book of the session metadata, its chapter and album title, and
 * the book as loaded from the app (null when it could not be loaded).
 */
public final class PlayingMetadata {
    public final long bookId;
    public final int chapterIndex;
    public final String bookTitle;
    @Nullable
    public final BookMainInfo book;

    public PlayingMetadata(long bookId, int chapterIndex, String bookTitle, @Nullable BookMainInfo book) {
        this.bookId = bookId;
        this.chapterIndex = chapterIndex;
        this.bookTitle = bookTitle;
        this.book = book;
    }

    public long getBookId() {
        return bookId;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    @Nullable
    public BookMainInfo getBook() {
        return book;
    }
}

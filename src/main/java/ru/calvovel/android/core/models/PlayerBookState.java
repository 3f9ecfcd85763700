package ru.calvovel.android.core.models;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * State of book in player
 * Holds the last-listen position in the book
 *
 * Deprecated. The listen position is a {@link Bookmark} in the last-listen group
 */
@DatabaseTable(tableName = PlayerBookState.TABLE_NAME)
@Deprecated
public class PlayerBookState {
    /**
     * Name of the table
     */
    public static final String TABLE_NAME = "playingBookState";
    /**
     * Name of column storing book id
     */
    public static final String COLUMN_BOOK_ID = "book_id";
    /**
     * Name of column storing last listen position
     */
    public static final String COLUMN_LAST_LISTEN ="last_listen";
    /**
     * Name of column storing 'in player' flag.
     *
     * DON'T USE THIS FIELD!
     */
    @Deprecated
    public static final String COLUMN_IN_PLAYER = "in_player";

    /**
     * Book's unique identifier
     */
    @DatabaseField(id = true, columnName = COLUMN_BOOK_ID)
    private long bookId;

    /**
     * Listen position
     * Saved as a bookmark in the last-listen group
     */
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true, columnName = COLUMN_LAST_LISTEN)
    private Bookmark listenPosition;

    public PlayerBookState() {
    }

    /**
     * A new state starts with the empty last-listen placeholder rather than a null position.
     */
    public PlayerBookState(long bookId) {
        this.bookId = bookId;
        this.listenPosition = Bookmark.newInstanceEmptyForLastListen(bookId);
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    @NonNull
    public Bookmark getListenPosition() {
        // Lazily replaces a missing position with the placeholder, so this getter never returns
        // null.
        if(listenPosition==null) listenPosition = Bookmark.newInstanceEmptyForLastListen(bookId);
        return listenPosition;
    }

    public void setListenPosition(Bookmark listenPosition) {
        this.listenPosition = listenPosition;
    }

    /**
     * A position at chapter 0, second 0 counts as never listened. Any other position counts as
     * listened.
     */
    public boolean wasListened() {
        return (listenPosition.getChapterIndex() != 0) || (listenPosition.getSecond() != 0);
    }

    /**
     * This is the exact negation of wasListened.
     */
    public boolean isNeverListened() {
        return (listenPosition.getChapterIndex() == 0) && (listenPosition.getSecond() == 0);
    }

    @Override
    public String toString() {
        return "PlayerBookState{" +
                "bookId='" + bookId + '\'' +
                ", listenPosition=" + listenPosition +
                '}';
    }
}

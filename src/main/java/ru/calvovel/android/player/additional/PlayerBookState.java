/*
 * Maps one row per book ID to the bookmark holding its listen position, using ORMLite annotations.
 * The bookmark is stored as a foreign row that ORMLite creates on insert and loads with the state.
 * The getter replaces a missing position with an empty last-listen bookmark, and two checks report
 * whether that position is at the very start.
 */
package ru.calvovel.android.player.additional;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.calvovel.android.models.Bookmark;

@DatabaseTable(tableName = PlayerBookState.TABLE_NAME)
@Deprecated
public class PlayerBookState {

    @Deprecated
    public final static String COLUMN_IN_PLAYER = "in_player";

    public final static String COLUMN_BOOK_ID = "book_id";

    public final static String COLUMN_LAST_LISTEN = "last_listen";

    public final static String TABLE_NAME = "playingBookState";

    @DatabaseField(id = true, columnName = COLUMN_BOOK_ID)
    private long bookId;

    /**
     * Non-null column; foreignAutoCreate inserts the bookmark row when this state is created if
     * the bookmark has no ID yet.
     */
    @DatabaseField(canBeNull = false, foreign = true, columnName = COLUMN_LAST_LISTEN, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Bookmark listenPosition;

    /**
     * No-argument constructor ORMLite needs to build objects from rows it reads.
     */
    public PlayerBookState() {
    }


    public PlayerBookState(long bookId) {
        this.bookId = bookId;
        listenPosition = Bookmark.newInstanceEmptyForLastListen(bookId);
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    @NonNull
    public Bookmark getListenPosition() {
        if (listenPosition == null) {
            listenPosition = Bookmark.newInstanceEmptyForLastListen(bookId);
        }
        return listenPosition;
    }

    public void setListenPosition(Bookmark listenPosition) {
        this.listenPosition = listenPosition;
    }

    @Override
    public String toString() {
        return "PlayerBookState{" +
                "bookId='" + bookId + '\'' +
                ", listenPosition=" + listenPosition +
                '}';
    }

    /**
     * Exact opposite of isNeverListened; both read the field directly rather than through
     * getListenPosition.
     */
    public boolean wasListened() {
        return listenPosition.getChapterIndex() != 0
                || listenPosition.getSecond() != 0;
    }

    /**
     * A position at chapter 0 and second 0 counts as never listened.
     */
    public boolean isNeverListened() {
        return listenPosition.getChapterIndex() == 0
                && listenPosition.getSecond() == 0;
    }
}

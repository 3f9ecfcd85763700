/*
 * A reader's selection in a book, carrying the selected text, an optional note, a colour and start
 * and end positions as xpath strings, mapped to JSON through Gson. The base class holds the id,
 * book id, type, group, last-update time and sync and delete flags. Chapter and second are parsed
 * out of the start xpath. Notes sort by book position through compareTo, or by time through
 * compareToByTime. Equality uses book id and both xpaths, not id or text.
 */
package ru.calvovel.android.core.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.models.player.BookPosition;
import ru.calvovel.android.core.utils.DateUtilsKt;
import ru.calvovel.android.logger.Logger;

/**
 * Saved as Serializable, so the fields here and in the base class make up the serialized form.
 */
public class SelectionNote extends BaseSelectionNote implements Serializable, Comparable<SelectionNote> {
    public static final String DEFAULT_COLOR_BOOKMARK = "default";
    public static final String DEFAULT_COLOR_QUOTE = "basic";

    public static final String EPUB_FAKE_PREFIX = "/1";

    @SerializedName("selection_text")
    @Nullable
    private String mSelectionText;

    @SerializedName("xpath_start")
    @Nullable
    private String mXpathStart;

    @SerializedName("xpath_end")
    @Nullable
    private String mXpathEnd;

    @SerializedName("note")
    @Nullable
    private String mSelectionNote;

    @SerializedName("class")
    @Nullable
    private final String mBookmarkColor;

    /**
     * Kept as an int to match the JSON value; only 1 counts as epub in isEpub.
     */
    @SerializedName("epub")
    private int isEpub;


    /**
     * Delegates with empty text, note and end xpath and the quote default colour, so only the
     * start position is set.
     */
    public SelectionNote(String id, long bookId, int type, String lastUpdate, String xpathStart, int group) {
        this(id, bookId, "", "", xpathStart, "", type, DEFAULT_COLOR_QUOTE, lastUpdate, group);
    }

    public SelectionNote(String id, long bookId, String selectionText, String selectionNote, String xpathStart, String xpathEnd, int type, String bookmarkColor, String lastUpdate, int group) {
        super(id, bookId, type, group, lastUpdate);
        // New notes start unsynchronized, so they count as pending until marked otherwise.
        this.synchronizedWithServer = false;
        this.mXpathStart = xpathStart;
        this.mXpathEnd = xpathEnd;
        this.mSelectionText = selectionText;
        this.mSelectionNote = selectionNote;
        this.mBookmarkColor = bookmarkColor;
    }

    public SelectionNote(String ab_id,
                         long mHubId,
                         String xpathStart,
                         String bookmarkColor,
                         String mLastUpdate,
                         int group,
                         String note,
                         boolean isSynchronized,
                         boolean isDeleted) {
        // The type is fixed at 1 here and no selection text is set, so getSelectionText returns
        // null for notes built this way.
        super(ab_id, mHubId, 1, group, mLastUpdate);
        this.mXpathStart = xpathStart;
        this.mXpathEnd = "";
        this.mSelectionNote = note;
        this.mBookmarkColor = bookmarkColor;
        setSynchronized(isSynchronized);
        setDeleted(isDeleted);
    }

    public SelectionNote(String ab_id,
                         long mHubId,
                         String selectionText,
                         String selectionNote,
                         String xpathStart,
                         String xpathEnd,
                         String mLastUpdate,
                         int group,
                         boolean synchronizedWithServer,
                         boolean isDeleted,
                         String bookmarkColor) {
        // Unlike the constructor above, the type is fixed at 3 and the selection text is kept.
        super(ab_id, mHubId, 3, group, mLastUpdate);
        this.mXpathStart = xpathStart;
        this.mXpathEnd = xpathEnd;
        this.mSelectionNote = selectionNote;
        this.mSelectionText = selectionText;
        this.mBookmarkColor = bookmarkColor;
        setSynchronized(synchronizedWithServer);
        setDeleted(isDeleted);
    }

    /**
     * Both lastUpdate strings are parsed to longs and compared, so the earlier note gives a
     * negative result.
     */
    public int compareToByTime(SelectionNote other) {
        return Long.compare(DateUtilsKt.parseDateFull(this.getLastUpdate()), DateUtilsKt.parseDateFull(other.getLastUpdate()));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // Two notes match when the book id and start xpath match and the end xpaths are both null
        // or equal. For example, ends of null and "/2.3" differ, while null and null match at
        // once.
        SelectionNote compared = (SelectionNote) obj;
        if (compared.getHubId() != getHubId()) {
            return false;
        }

        if (compared.getXpathStart() == null ? getXpathStart() != null : !compared.getXpathStart().equals(getXpathStart())) {
            return false;
        }

        if (compared.getXpathEnd() == null && getXpathEnd() == null) {
            return true;
        }
        // The first two clauses return false when only one end is null, so equals is called on a
        // non-null value.
        return (!(compared.getXpathEnd() != null && getXpathEnd() == null)
                && (!(compared.getXpathEnd() == null && getXpathEnd() != null)))
                && compared.getXpathEnd().equals(getXpathEnd());
    }

    @Nullable
    public String getBookmarkColor() {
        return mBookmarkColor;
    }

    /**
     * Takes the text between the last "/" and the last "." of the start xpath, so "/1/5.12" gives
     * chapter 5. A null xpath, a missing "." or non-digits throw, which is logged and turns into
     * 0.
     */
    public int getChapterIndex() {
        try {
            return Integer.valueOf(mXpathStart.substring(mXpathStart.lastIndexOf("/") + 1, mXpathStart.lastIndexOf(".")));
        } catch (Exception e) {
            ((Logger) KoinJavaComponent.get(Logger.class)).e("selection not well formed, fileId not found");
            return 0;
        }
    }

    @Override
    public long getHubId() {
        // The hub id and the book id are the same field, so setHubId changes the book id too.
        return mBookId;
    }

    /**
     * Parses everything after the last ".", so "/1/5.12" gives 12. With no "." the index becomes 0
     * and the whole string is parsed, which fails for "/1/5" and returns 0.
     */
    public int getSecond() {
        try {
            return Integer.valueOf(mXpathStart.substring(mXpathStart.lastIndexOf(".") + 1));
        } catch (Exception e) {
            ((Logger) KoinJavaComponent.get(Logger.class)).e("selection not well formed, secondInFile not integer");
            return 0;
        }
    }

    @Nullable
    public final String getSelectionText() {
        return mSelectionText;
    }

    @Nullable
    public String getXpathEnd() {
        return mXpathEnd;
    }

    @Nullable
    public String getXpathStart() {
        return mXpathStart;
    }

    @Nullable
    public String getmSelectionNote() {
        return mSelectionNote;
    }

    public boolean isEpub() {
        return isEpub == 1;
    }

    public void normalizeForEpub() {
        setIsEpub(1);
    }

    public void revertNormalizationForEpub() {
    }

    public void setHubId(long mHubId) {
        this.mBookId = mHubId;
    }

    public void setIsEpub(int isEpub) {
        this.isEpub = isEpub;
    }

    public void setSelectionText(String selectionText) {
        this.mSelectionText = selectionText;
    }

    public void setXpathEnd(String xpathEnd) {
        this.mXpathEnd = xpathEnd;
    }

    public void setXpathStart(String xpathStart) {
        this.mXpathStart = xpathStart;
    }

    public void setmSelectionNote(String selectionNote) {
        this.mSelectionNote = selectionNote;
    }

    @Override
    public String toString() {
        // Calls getChapterIndex and getSecond, so printing a malformed note writes error log
        // entries.
        return "Bookmark{" +
                "id='" + mId + '\'' +
                ", chapter='" + getChapterIndex() + '\'' +
                ", second='" + getSecond() + '\'' +
                ", selection=" + mXpathStart +
                ", lastUpdate ='" + lastUpdate + '\'' +
                ", synchronizedWithServer=" + synchronizedWithServer +
                ", group='" + mGroup +
                '\'' +
                ", bookId='" + mBookId +
                '\'' +
                '}';
    }

    @Override
    public int compareTo(@NonNull SelectionNote selectionNote) {
        // Orders by start position alone, with BookPosition parsing each start xpath.
        return new BookPosition(getXpathStart()).greater(new BookPosition(selectionNote.getXpathStart()));
    }
}

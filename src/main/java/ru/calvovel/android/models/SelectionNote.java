/*
 * Holds a stored bookmark or quote as a start and optional end xpath, the selected text, an
 * attached note, a color class and a revision, beside the fields and accessors it gets from
 * BaseSelectionNote. It is built either from its raw parts or from a Selection, whose fb2 pointer
 * is split into the two xpaths and whose parsed note paragraphs supply the texts. The start xpath
 * also drives the derived chapter index and offset, the natural ordering through BookPosition,
 * and, with the hub id and end xpath, equality. compareToByTime gives a second ordering by the
 * last-update string.
 */
package ru.calvovel.android.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.db.dao.SelectionNoteDao;
import ru.calvovel.catalit.RequestExecutor;
import ru.calvovel.android.reader.entities.BookPosition;

import timber.log.Timber;

/**
 * The natural order follows reading position in the book, not update time; compareToByTime gives
 * the time order.
 */
@DatabaseTable(tableName = SelectionNote.TABLE_NAME, daoClass = SelectionNoteDao.class)
public class SelectionNote extends BaseSelectionNote implements Serializable, Comparable<SelectionNote> {

    public static final String TABLE_NAME = "SelectionNote";
    public static final String SELECTION_ART_ID = "art_id";
    public static final String SELECTION_POINTER_START = "pointer_start";
    public static final String SELECTION_POINTER_END = "pointer_end";
    public static final String SELECTION_TEXT = "text";
    public static final String SELECTION_NOTE = "note";
    public static final String SELECTION_CLASS = "class";
    public static final String SELECTION_REVISION = "revision";
    /**
     * These carry the same values as the Selection defaults; the short constructor always passes
     * the quote one.
     */
    public static final String DEFAULT_COLOR_BOOKMARK = "default";
    public static final String DEFAULT_COLOR_QUOTE = "basic";

    @SerializedName("art_id")
    @DatabaseField(columnName = SELECTION_ART_ID)
    String mArtId;

    @SerializedName("revision")
    @DatabaseField(columnName = SELECTION_REVISION)
    String mRevision;

    @SerializedName("xpath_start")
    @DatabaseField(columnName = SELECTION_POINTER_START)
    String mXpathStart;

    @SerializedName("xpath_end")
    @DatabaseField(columnName = SELECTION_POINTER_END)
    String mXpathEnd;

    @SerializedName("selection_text")
    @DatabaseField(columnName = SELECTION_TEXT)
    String mSelectionText;

    @SerializedName("note")
    @DatabaseField(columnName = SELECTION_NOTE)
    String mSelectionNote;

    @SerializedName("class")
    @DatabaseField(columnName = SELECTION_CLASS)
    String mBookmarkColor;

    /**
     * Has no DatabaseField, so ORMLite keeps no column for it.
     */
    boolean mIsPublic;

    public SelectionNote() {
    }

    /**
     * The selection string becomes the start xpath; the end xpath, selected text and note are
     * empty strings, and the color is the quote default.
     */
    public SelectionNote(String id, long hubId, String title, int group, String selectionNote,
                         String lastUpdate, String selection, int revision) {
        this(id, hubId, "", "", selection, "", group, DEFAULT_COLOR_QUOTE, lastUpdate, revision);
    }

    public SelectionNote(String id, long hubId, String selectionText, String selectionNote, String xpathStart,
                         String xpathEnd, int group, String bookmarkColor, String lastUpdate, int revision) {
        super(id, hubId, "", group, revision, lastUpdate);
        // Set after the super call, so every note built this way starts out unsynced.
        synchronizedWithServer = false;
        mXpathStart = xpathStart;
        mXpathEnd = xpathEnd;
        mSelectionText = selectionText;
        mSelectionNote = selectionNote;
        mBookmarkColor = bookmarkColor;
    }

    public SelectionNote(Selection selection){
        // Revision starts at 0, since a Selection carries none.
        super(selection.getId(), selection.getHubId(), selection.getTitle(), selection.getGroup(), 0, selection.getLastUpdated());
        mBookmarkColor = selection.getSelectionColor();
        List<String> splittedSelection = DatabaseHelper.cutPointer(selection.getSelectionPointer());
        lastUpdate = selection.getLastUpdated();
        // The first piece of the split pointer is the start; the end is set only when a second
        // piece exists, so it stays null otherwise.
        mXpathStart = splittedSelection.get(0);
        if(splittedSelection.size()>1) {
            mXpathEnd = splittedSelection.get(1);
        }
        List<Selection.Note> notes = selection.getNotes();
        // Only the first paragraph of each note's parsed text list is read. Notes built by
        // createNote or already run through parseNotes have a null list, so they add nothing here,
        // and both texts stay null.
        if(mGroup==Selection.QUOTE) {
            if (notes != null && notes.size() > 0 && notes.get(0).getTextList() != null && !notes.get(0).getTextList().isEmpty()) {
                mSelectionText = notes.get(0).getTextList().get(0);
            }
            if (notes != null && notes.size() > 1 && notes.get(1).getTextList() != null && !notes.get(1).getTextList().isEmpty()) {
                mSelectionNote = notes.get(1).getTextList().get(0);
            }
        }
        else if (mGroup == Selection.BOOKMARK){
            if(notes != null && notes.size() > 0 && notes.get(0).getTextList() != null && !notes.get(0).getTextList().isEmpty()) {
                mSelectionNote = notes.get(0).getTextList().get(0);
            }
        }
    }

    /**
     * Example: a start xpath of "/1/2/7.40" gives 7. A null xpath, or one with no '.' (the end
     * index is -1), throws inside the try and yields 0.
     */
    public int getChapterIndex() {
        int index = 0;
        try {
            // The substring begins just after the last '/' and ends before the last '.';
            // any failure returns 0.
            index = Integer.valueOf(mXpathStart.substring(mXpathStart.lastIndexOf("/") + 1, mXpathStart.lastIndexOf(".")));
        } catch (Exception e) {
            Timber.e("selection not well formed, fileId not found");
        }
        return index;
    }

    /**
     * Example: "/1/2/7.40" gives 40. With no '.', lastIndexOf returns -1, so the whole string is
     * parsed: "12" gives 12, while "/1/2" fails and gives 0.
     */
    public int getSecond() {
        int second = 0;
        try {
            // The substring begins just after the last '.'; if the parse fails, 0 is
            // returned.
            second = Integer.valueOf(mXpathStart.substring(mXpathStart.lastIndexOf(".") + 1));
        } catch (Exception e) {
            Timber.e("selection not well formed, secondInFile not integer");
        }
        return second;
    }

    public String getBookmarkClass() {
        return mBookmarkColor;
    }

    /**
     * Both sides are compared only by their start xpaths, so notes with different ends can still
     * compare as equal in position.
     */
    @Override
    public int compareTo(@NonNull SelectionNote another) {
        return new BookPosition(getXpathStart()).greater(new BookPosition(another.getXpathStart()));
    }

    @Override
    public String toString() {
        return "Bookmark{" +
                "id='" + mId + '\'' +
                ", chapter='" + getChapterIndex() + '\'' +
                ", second='" + getSecond() + '\'' +
                ", selection=" + mXpathStart +
                ", lastUpdate ='" + lastUpdate + '\'' +
                ", synchronizedWithServer=" + synchronizedWithServer +
                ", title='" + mTitle + '\'' +
                ", group='" + mGroup + '\'' +
                ", bookId='" + mBookId + '\'' +
                '}';
    }

    public String getRevision() {
        return mRevision;
    }

    public void setRevision(String revision) {
        this.mRevision = revision;
    }

    /**
     * The hub id is read from and written to mBookId, the same field toString prints as bookId.
     */
    @Override
    public long getHubId() {
        return mBookId;
    }

    public void setHubId(long hubId) {
        mBookId = hubId;
    }

    public String getXpathStart() {
        return mXpathStart;
    }

    public void setXpathStart(String xpathStart) {
        this.mXpathStart = xpathStart;
    }

    public String getXpathEnd() {
        return mXpathEnd;
    }

    public void setXpathEnd(String xpathEnd) {
        this.mXpathEnd = xpathEnd;
    }

    public void setBookmarkClass(String bookmarkClass) {
        this.mBookmarkColor = bookmarkClass;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getSelectionText() {
        return mSelectionText;
    }

    public void setSelectionText(String selectionText) {
        this.mSelectionText = selectionText;
    }

    public boolean isPublic() {
        return mIsPublic;
    }

    public void setIsPublic(boolean isPublic) {
        this.mIsPublic = isPublic;
    }

    public String getmSelectionNote() {
        return mSelectionNote;
    }

    public void setmSelectionNote(String selectionNote) {
        this.mSelectionNote = selectionNote;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        SelectionNote that = (SelectionNote) o;
        if(that.getHubId() != this.getHubId()) return false;
        // Two notes are equal when they have the same hub id and the same start and end xpaths,
        // where a null end only matches a null end, and a null start only matches a null start.
        // Ids are not compared.
        if(that.getXpathStart() == null ? this.getXpathStart() != null : !that.getXpathStart().equals(this.getXpathStart())) return false;
        if (that.getXpathEnd() == null && this.getXpathEnd() == null) return true;
        if (that.getXpathEnd() != null && this.getXpathEnd() == null) return false;
        if (that.getXpathEnd() == null && this.getXpathEnd() != null) return false;
        return that.getXpathEnd().equals(this.getXpathEnd());
    }

    /**
     * Both last-update strings are parsed to longs and compared directly rather than subtracted,
     * so a large difference cannot overflow the int result.
     */
    public int compareToByTime(SelectionNote another) {
        long time = RequestExecutor._parseDate(getLastUpdate());
        long anotherTime = RequestExecutor._parseDate(another.getLastUpdate());
        return time < anotherTime ? -1 : (time == anotherTime ? 0 : 1);
    }
}

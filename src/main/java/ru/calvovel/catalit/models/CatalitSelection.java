/*
 * Reader marks in a book share one class: a reading position, a bookmark, a quote or a highlight,
 * told apart by the group code. The same fields are read from JSON by Gson, stored by ORMLite in
 * the "Selections" table, and parsed from FictionBook markup XML by Simple XML. Notes live in a
 * foreign collection of the nested Note entity, and each note points back to its selection.
 * XML-parsed notes arrive as lists of paragraph strings, so parseNotes must run before their text
 * is read; highlightToQuote builds on it. Timestamps are kept as strings in the shared format from
 * getDateFormat, and toXML writes a list of selections back out as markup.
 */
package ru.calvovel.catalit.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import timber.log.Timber;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.android.R;

@Root(strict = false)
@DatabaseTable(tableName = CatalitSelection.TABLE_NAME)
public class CatalitSelection {
    /**
     * Group codes, written as the XML group attribute and the database group column.
     */
    public static final int POSITION = 0;
    public static final int BOOKMARK = 1;
    public static final int QUOTE = 3;
    public static final int HIGHLIGHT = 5;

    /**
     * Classes toXML writes when a bookmark or quote has no colour of its own.
     */
    public static final String DEFAULT_COLOR_BOOKMARK = "default";
    public static final String DEFAULT_COLOR_QUOTE = "basic";

    /**
     * String primary key; the position constructor fills it with a random UUID.
     */
    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_ID, id = true)
    @Attribute(name = ATTR_ID, required = false)
    private String mId;

    @SerializedName("artid")
    @DatabaseField(columnName = COLUMN_BOOK_ID)
    @Attribute(name = ATTR_ART_ID, required = false)
    private String mArtId;

    @SerializedName("mhubid")
    @DatabaseField(columnName = COLUMN_HUB_ID)
    private long mHubId;

    @SerializedName("mgroup")
    @DatabaseField(columnName = COLUMN_GROUP)
    @Attribute(name = ATTR_GROUP, required = false)
    private int mGroup;

    @SerializedName("selectionpointer")
    @DatabaseField(columnName = COLUMN_SELECTION)
    @Attribute(name = ATTR_SELECTION, required = false)
    private String mSelectionPointer;

    @SerializedName("selectioncolor")
    @DatabaseField(columnName = COLUMN_SELECTION_COLOR)
    @Attribute(name = ATTR_CLASS, required = false)
    private String mSelectionColor;

    @SerializedName("title")
    @DatabaseField(columnName = COLUMN_TITLE)
    @Attribute(name = ATTR_TITLE, required = false)
    private String mTitle;

    /**
     * Eager, so ORMLite loads the notes together with the selection; in XML each inline Note
     * element becomes one entry.
     */
    @SerializedName("noteslist")
    @ForeignCollectionField(eager = true)
    @ElementList(entry = "Note", inline = true, required = false)
    private Collection<Note> mNotesList;

    @SerializedName("lastupdated")
    @DatabaseField(columnName = COLUMN_LAST_UPDATE)
    @Attribute(name = ATTR_LAST_UPDATE, required = false)
    private String mLastUpdated;

    @SerializedName("extractselectiontext")
    @DatabaseField(columnName = COLUMN_EX_SEL_TEXT)
    @Attribute(name = ATTR_SELECTION_TEXT, required = false)
    @Path("Extract")
    private String mExtractSelectionText;

    @SerializedName("originallocation")
    @DatabaseField(columnName = COLUMN_EX_OR_LOC)
    @Attribute(name = ATTR_ORIGINAL_LOCATION, required = false)
    @Path("Extract")
    private String mOriginalLocation;

    @DatabaseField(columnName = COLUMN_PERCENT)
    @Attribute(name = ATTR_PERCENT, required = false)
    private String mPercent;


    @SerializedName("deleted")
    @DatabaseField(columnName = COLUMN_DELETED)
    private boolean mDeleted = false;

    /**
     * False marks the selection as not yet on the server; setSelectionPointer resets it to false.
     */
    @SerializedName("onserver")
    @DatabaseField(columnName = COLUMN_SYNCED)
    private boolean mOnServer = false;

    public CatalitSelection() {
    }

    /**
     * Shared by the public constructors; lastUpdatedMillis is stored as a string in the format
     * from getDateFormat.
     */
    private CatalitSelection(String id, String artId, long hubId, int group, String selectionPointer, String selectionColor,
                             String title, String noteText, String selectionText, boolean onServer, long lastUpdatedMillis) {
        mId = id;
        mArtId = artId;
        mHubId = hubId;
        mGroup = group;
        mSelectionPointer = selectionPointer;
        mSelectionColor = selectionColor;
        mTitle = title;
        // Notes are created when there is note text or selection text. The selection text goes
        // first and the note text second.
        if (!TextUtils.isEmpty(noteText) || selectionText != null) {
            mNotesList = new ArrayList<>();
            if (selectionText != null) {
                mNotesList.add(Note.createNote(this, selectionText));
            }
            if (!TextUtils.isEmpty(noteText)) {
                mNotesList.add(Note.createNote(this, noteText));
            }
        }
        mLastUpdated = getDateFormat().format(new Date(lastUpdatedMillis));
        mOnServer = onServer;
        mDeleted = false;
    }

    /**
     * Reading position: a random UUID id, an empty colour, no title, no notes, and not yet on the
     * server.
     */
    public CatalitSelection(String artId, long hubId, String selectionPointer, long lastUpdatedMillis) {
        this(UUID.randomUUID().toString(), artId, hubId, POSITION, selectionPointer, "",
                null, null, null, false, lastUpdatedMillis);
    }

    /**
     * Bookmark with the default colour; its timestamp is the client's current time.
     */
    public CatalitSelection(String id, String artId, long hubId, String selectionPointer,
                            String title, String noteText, boolean onServer) {
        this(id, artId, hubId, BOOKMARK, selectionPointer, DEFAULT_COLOR_BOOKMARK,
                title, noteText, null, onServer, LTCatalitClient.getInstance().getCurrentTime());
    }

    /**
     * Quote: selectionText becomes the first note and noteText the second, which toXML relies on
     * for the Extract element.
     */
    public CatalitSelection(String id, String artId, long hubId, String selectionPointer,
                            String selectionColor, String noteText, String selectionText, boolean onServer) {
        this(id, artId, hubId, QUOTE, selectionPointer, selectionColor, null,
                noteText, selectionText, onServer, LTCatalitClient.getInstance().getCurrentTime());
    }

    /**
     * Builds the markup by string concatenation, one Selection element per entry in list order; an
     * empty list gives just the root element.
     */
    public static String toXML(int percent, List<CatalitSelection> bookMarks) {
        String result = "<FictionBookMarkup xmlns=\"http://www.gribuser.ru/xml/fictionbook/2.0/markup\" xmlns:fb=\"http://www.gribuser.ru/xml/fictionbook/2.0\" >";
        for (CatalitSelection bookMark : bookMarks) {
            int group = bookMark.getGroup();
            result += "<Selection";
            result += " group=\"" + String.valueOf(bookMark.getGroup()) + "\"";
            if (bookMark.isPosition()) {
                // Only position entries carry percent, clamped into 0..100: 130 is written as 100
                // and -5 as 0.
                if (percent > 100) {
                    percent = 100;
                }
                else if (percent < 0) {
                    percent = 0;
                }
                result += " percent=\"" + String.valueOf(percent) + "\"";
            }
            String selectionColor = "";
            if (bookMark.getSelectionColor() != null && !bookMark.getSelectionColor().isEmpty()) {
                selectionColor = bookMark.getSelectionColor();
            } else {
                // With no colour of its own, a bookmark gets "default" and a quote "basic"; the
                // other groups get no class attribute.
                if (group == BOOKMARK) selectionColor = DEFAULT_COLOR_BOOKMARK;
                else if (group == QUOTE) selectionColor = DEFAULT_COLOR_QUOTE;
            }
            if (!selectionColor.isEmpty()) {
                result += " class=\"" + selectionColor + "\"";
            }
            result += " id=\"" + bookMark.getId() + "\"";
            if (group == BOOKMARK) {
                String title;
                if (bookMark.getTitle() != null && !bookMark.getTitle().isEmpty()) {
                    title = bookMark.getTitle();
                } else {
                    // An empty title falls back to the localized string resource, read through the
                    // client's context.
                    title = LTCatalitClient.getInstance().getContext().getResources().getString(R.string.reader_bookmark_title);
                }
                result += " title=\"" + escapeXml(title) + "\"";
            }
            result += " selection=\"" + bookMark.getSelectionPointer() + "\"";
            result += " art-id=\"" + bookMark.getArtId() + "\"";
            result += " last-update=\"" + bookMark.getLastUpdated() + "\"";
            result += " >";
            // getNotes() returns null when there are no notes, so selections without notes
            // write no Note elements.
            List<Note> notes = bookMark.getNotes();
            if (notes != null) {
                for (Note note : notes) {
                    result += "<Note>";
                    result += "<p>" + escapeXml(note.getText()) + "</p>";
                    result += "</Note>";
                }
            }
            // A position carries an Extract only when it has an original location.
            if (group == POSITION && bookMark.isExtractNeeded()) {
                result += "<Extract";
                result += " original-location=\"" + bookMark.getExtractOriginalLocation() + "\"";
                result += " />";
            } else if (group == QUOTE) {
                // A quote's Extract takes its selection-text from the first note, and its location
                // from the pointer with the offset cut off.
                if (bookMark.getNotes().size() > 0) {
                    result += "<Extract";
                    result += " selection-text=\"" + escapeXml(bookMark.getNotes().get(0).getText()) + "\"";
                    result += " original-location=\"" + bookMark.getSelectionPointerWithoutOffset() + "\"";
                    result += " />";
                }
            }
            result += "</Selection>";
        }
        result += "</FictionBookMarkup>";
        Timber.d("Bookmark xml=%s", result);
        return result;
    }

    // User-entered text must not break the generated markup
    private static String escapeXml(String text) {
        // Null stays null and is not encoded.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    public int getGroup() {
        return mGroup;
    }

    public boolean isPosition() {
        return mGroup == POSITION;
    }

    public String getSelectionColor() {
        return mSelectionColor;
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSelectionPointer() {
        return mSelectionPointer;
    }

    public String getArtId() {
        return mArtId;
    }

    public String getLastUpdated() {
        return mLastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        mLastUpdated = getDateFormat().format(new Date(lastUpdated));
    }

    /**
     * When the collection is itself a List it is returned as is, so changes to it reach this
     * selection. Otherwise callers get a new ArrayList copy.
     */
    public List<Note> getNotes() {
        if (mNotesList == null) {
            return null;
        }
        return mNotesList instanceof List ? (List<Note>) mNotesList : new ArrayList<Note>(mNotesList);
    }

    public boolean isExtractNeeded() {
        return mOriginalLocation != null && !mOriginalLocation.isEmpty();
    }

    public String getExtractOriginalLocation() {
        return mOriginalLocation;
    }

    /**
     * Expects the pointer to contain ".", "point(" and "/"; otherwise substring throws. Trace for
     * "point(/1/4/2.10)": cutting at "." and appending ")" gives "point(/1/4/2)". The part before
     * "point(" is "", and the part from the first "/" is "/1/4/2)", so the result is "/1/4/2)".
     */
    private String getSelectionPointerWithoutOffset() {
        String pointer = mSelectionPointer.substring(0, mSelectionPointer.indexOf("."));
        pointer += ")";
        String location = pointer.substring(0, pointer.indexOf("point("));
        location += pointer.substring(pointer.indexOf("/"), pointer.length());
        return location;
    }

    public String getPercent() {
        return mPercent;
    }

    public void setPercent(String percent) {
        mPercent = percent;
    }

    /**
     * A null timestamp gives 0; a string that fails to parse is logged and also gives 0.
     */
    public long getLastUpdatedInMillis() {
        Date d = new Date(0L);
        try {
            if (mLastUpdated != null) {
                d = getDateFormat().parse(mLastUpdated);
            }
        } catch (ParseException e) {
            Timber.i(e, "Error parsing date %s with scheme %s", mLastUpdated, sDateFormat);
        }
        return d.getTime();
    }

    public boolean isBookmark() {
        return mGroup == BOOKMARK;
    }

    public boolean isQuote() {
        return mGroup == QUOTE;
    }

    public void setOriginalLocation(String originalLocation) {
        mOriginalLocation = originalLocation;
    }

    public boolean isHighlight() {
        return mGroup == HIGHLIGHT;
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on the id, and hashCode matches it.
        return o instanceof CatalitSelection && ((CatalitSelection) o).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return mId == null ? 0 : mId.hashCode();
    }

    public long getHubId() {
        return mHubId;
    }

    @Override
    public String toString() {
        return String.format("Id=%s\nArtId='%s'\nSelectionPointer='%s'", mId, mArtId, mSelectionPointer);
    }

    public boolean isDeleted() {
        return mDeleted;
    }

    public void setDeleted(boolean deleted) {
        mDeleted = deleted;
    }

    public boolean isOnServer() {
        return mOnServer;
    }

    public void setOnServer(boolean onServer) {
        mOnServer = onServer;
    }

    public String getExtractSelectionText() {
        // Null is returned as an empty string.
        return mExtractSelectionText == null ? "" : mExtractSelectionText;
    }

    /**
     * Moving the mark stamps the new time and makes it a live, unsynced record again.
     */
    public void setSelectionPointer(String selectionPointer, long lastUpdatedMillis) {
        mSelectionPointer = selectionPointer;
        mLastUpdated = getDateFormat().format(new Date(lastUpdatedMillis));
        mOnServer = false;
        mDeleted = false;
    }

    /**
     * The highlighted text becomes the first note and the existing first note the second. When
     * there are no notes, the highlighted text becomes the only note.
     */
    public void highlightToQuote() {
        // parseNotes runs first so that the first existing note's text is joined before it is
        // copied. Any notes after the first are removed by the clear, and the extract fields are
        // nulled because their text now lives in the notes.
        List<Note> notes = new ArrayList<>();
        notes.add(Note.createNote(this, mExtractSelectionText));
        if (mNotesList != null && !mNotesList.isEmpty()) {
            parseNotes();
            notes.add(getNotes().get(0));
            mNotesList.clear();
            mNotesList.addAll(notes);
        } else if (mNotesList != null) {
            mNotesList.addAll(notes);
        } else {
            mNotesList = notes;
        }
        mGroup = QUOTE;
        mExtractSelectionText = null;
        mOriginalLocation = null;
    }

    /**
     * (hack) some notes are parsed as text list
     * array of strings instead of single string, so we need to join them.
     */
    public void parseNotes() {
        // Each note's mSelection is set to this selection. Paragraph parts are joined with no
        // separator, so "a" and "b" become "ab", and mTextList is nulled so a second call keeps
        // the joined text. With no notes, a non-empty extract text becomes the single note and the
        // extract fields are cleared.
        if (mNotesList != null) {
            // Joins each note's parsed <p> parts into mText. A note with no parts keeps its text.
            for (Note note : mNotesList) {
                note.mSelection = this;
                if (note.getTextList() != null) {
                    note.mText = "";
                    for (String str : note.getTextList()) {
                        note.mText += str;
                    }
                }
                note.mTextList = null;
            }
        } else if (mExtractSelectionText != null && !mExtractSelectionText.isEmpty()) {
            mNotesList = new ArrayList<>();
            mNotesList.add(Note.createNote(this, mExtractSelectionText));
            mExtractSelectionText = null;
            mOriginalLocation = null;
        }
    }

    /**
     * Lazily creates one shared formatter using double-checked locking. The local copy f keeps the
     * fast path to a single volatile read, and the second check inside the lock stops two threads
     * from each creating one.
     */
    public static DateFormat getDateFormat() {
        DateFormat f = sDateFormat;
        if (f != null) {
            return f;
        }
        synchronized (CatalitSelection.class) {
            f = sDateFormat;
            if (f == null) {
                f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
                sDateFormat = f;
            }
        }
        return f;
    }

    /**
     * Volatile so a formatter published inside the lock is seen fully built by threads that skip
     * the lock.
     */
    private static volatile DateFormat sDateFormat;

    public static final String TABLE_NAME = "Selections";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_HUB_ID = "hub_id";
    public static final String COLUMN_GROUP = "group";
    public static final String COLUMN_SELECTION = "selection";
    public static final String COLUMN_SELECTION_COLOR = "selection_color";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_LAST_UPDATE = "last_update";
    public static final String COLUMN_EX_SEL_TEXT = "extract_selection_text";
    public static final String COLUMN_EX_OR_LOC = "extract_original_location";
    public static final String COLUMN_PERCENT = "percent";
    public static final String COLUMN_DELETED = "deleted";
    public static final String COLUMN_SYNCED = "on_server";

    /**
     * XML attribute names for parsing; toXML writes the same names as literal strings.
     */
    private static final String ATTR_ID              = "id";
    private static final String ATTR_ART_ID          = "art-id";
    private static final String ATTR_GROUP           = "group";
    private static final String ATTR_SELECTION       = "selection";
    private static final String ATTR_CLASS           = "class";
    private static final String ATTR_TITLE           = "title";
    private static final String ATTR_LAST_UPDATE     = "last-update";
    private static final String ATTR_SELECTION_TEXT  = "selection-text";
    private static final String ATTR_ORIGINAL_LOCATION = "original-location";
    private static final String ATTR_PERCENT         = "percent";

    /**
     * One note row in the "notes" table, with a foreign key to its selection. Its text comes from
     * the text column or JSON, or, for XML, from <p> children gathered in mTextList, which
     * parseNotes joins into mText.
     */
    @DatabaseTable(tableName = Note.TABLE_NAME)
    @Root(name = "Note", strict = false)
    public static class Note {

        public static final String TABLE_NAME = "notes";
        public static final String COLUMN_NAME_TEXT = "text";

        @SerializedName("text")
        @DatabaseField(columnName = COLUMN_NAME_TEXT)
        private String mText;

        @SerializedName("textlist")
        @ElementList(entry = "p", inline = true, required = false)
        private List<String> mTextList;

        @SerializedName("id")
        @DatabaseField(generatedId = true)
        private long mId;

        /**
         * Gson skips transient fields, so serializing a selection does not loop back through its
         * notes. foreignAutoRefresh has ORMLite load the selection when the note is read.
         */
        @DatabaseField(foreign = true, foreignAutoRefresh = true)
        private transient CatalitSelection mSelection;

        public static Note createNote(CatalitSelection selection, String text) {
            Note result = new Note();
            result.mText = text;
            result.mSelection = selection;
            return result;
        }

        public String getText() {
            return mText;
        }

        public List<String> getTextList() {
            return mTextList;
        }
    }
}

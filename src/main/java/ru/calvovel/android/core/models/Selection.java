/*
 * Models a reader's saved place in a book (a reading position, bookmark, quote or highlight, told
 * apart by the group number) and maps it to a database row, a JSON object and an XML element
 * through the field annotations. Instances come from the database or XML through the empty
 * constructor, from a server record through the SelectionNote constructor, or from the three typed
 * constructors, which delegate to the full constructor. Text attached to a selection lives in
 * nested Note rows that point back to their selection. After XML or server parsing, parseNotes
 * must run to join each note's paragraph list into its text and set that back-reference.
 * Last-update times are stored as formatted strings and converted with per-call copies of one
 * shared date format.
 */
package ru.calvovel.android.core.models;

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

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import ru.calvovel.android.core.db.dao.SelectionDao;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.core.utils.LTTimeUtils;

import timber.log.Timber;

/**
 * Represents book's note or bookmark
 */
@DatabaseTable(daoClass = SelectionDao.class, tableName = Selection.TABLE_NAME)
@Root(strict = false)
public class Selection {
    public static final String TABLE_NAME = "Selections";

    /**
     * Column names for the Selections table; the field annotations below use them, so renaming one
     * changes the stored schema.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_LAST_UPDATE = "last_update";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_HUB_ID = "hub_id";
    public static final String COLUMN_GROUP = "group";
    public static final String COLUMN_SELECTION = "selection";
    public static final String COLUMN_SELECTION_COLOR = "selection_color";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_EX_SEL_TEXT = "extract_selection_text";
    public static final String COLUMN_EX_OR_LOC = "extract_original_location";
    public static final String COLUMN_DELETED = "deleted";
    public static final String COLUMN_SYNCED = "on_server";

    public static final String ATTR_ID = "id";
    public static final String ATTR_TITLE = "title";
    public static final String ATTR_ART_ID = "art-id";
    public static final String ATTR_CLASS = "class";
    public static final String ATTR_SELECTION = "selection";
    public static final String ATTR_SELECTION_TEXT = "selection-text";
    public static final String ATTR_GROUP = "group";
    public static final String ATTR_PERCENT = "percent";
    public static final String ATTR_ORIGINAL_LOCATION = "original-location";
    public static final String ATTR_LAST_UPDATE = "last-update";

    /**
     * Values of mGroup; the is* checks compare against these, so a group of 2 or 4 matches none of
     * them.
     */
    public static final int POSITION = 0; // position settings
    public static final int BOOKMARK = 1;
    public static final int QUOTE = 3;
    public static final int HIGHLIGHT = 5;

    /**
     * The bookmark constructor always stores DEFAULT_COLOR_BOOKMARK, while quotes get whatever
     * color their caller passes.
     */
    public static final String DEFAULT_COLOR_BOOKMARK = "default";
    public static final String DEFAULT_COLOR_QUOTE = "basic";

    /**
     * Primary key and the "id" key in JSON and XML; the position constructor fills it with
     * CoreUtilsKt.getRandId(), the other constructors take it from the caller, and equals compares
     * only this field.
     */
    @SerializedName(ATTR_ID) @DatabaseField(id = true, columnName = COLUMN_ID)
    @Attribute(name = ATTR_ID, required = false)
    private String mId;
    /**
     * Kept as text in getDateFormat's pattern rather than as millis; the constructors and setters
     * format it, getLastUpdatedInMillis parses it back.
     */
    @SerializedName("last_update")
    @DatabaseField(columnName = COLUMN_LAST_UPDATE)
    @Attribute(name = ATTR_LAST_UPDATE, required = false)
    private String mLastUpdated;
    @SerializedName("art") @DatabaseField(columnName = COLUMN_BOOK_ID)
    @Attribute(name = ATTR_ART_ID, required = false)
    private String mArtId;
    /**
     * Has no JSON or XML binding, so only constructors and the database set it.
     */
    @DatabaseField(columnName = COLUMN_HUB_ID)
    private long mHubId;
    @SerializedName("group")
    @DatabaseField(columnName = COLUMN_GROUP)
    @Attribute(name = ATTR_GROUP, required = false)
    private int mGroup; // position settings = 0, bookmark = 1, quote = 3
    /**
     * XPointer string locating the selection in the book; the server constructor builds it from
     * start and end paths.
     */
    @DatabaseField(columnName = COLUMN_SELECTION)
    @Attribute(name = ATTR_SELECTION, required = false)
    private String mSelectionPointer;
    /**
     * In XML the color travels in the attribute named "class".
     */
    @DatabaseField(columnName = COLUMN_SELECTION_COLOR)
    @Attribute(name = ATTR_CLASS, required = false)
    private String mSelectionColor; // bookmark have default color = "default", quote have color = "basic".
    @SerializedName("title")
    @DatabaseField(columnName = COLUMN_TITLE)
    @Attribute(name = ATTR_TITLE, required = false)
    private String mTitle;
    // when selection has extract (group is quote),
    // mExtractSelectionText contains text of selected fragment
    // mOriginalLocation contains xPath for this selection
    @DatabaseField(columnName = COLUMN_EX_SEL_TEXT)
    @Attribute(name = ATTR_SELECTION_TEXT, required = false) @Path("Extract")
    private String mExtractSelectionText;
    @DatabaseField(columnName = COLUMN_EX_OR_LOC)
    @Attribute(name = ATTR_ORIGINAL_LOCATION, required = false) @Path("Extract")
    private String mOriginalLocation;

    /**
     * Loaded together with the selection from the database and filled in XML from inline Note
     * children; stays null when a constructor had no text to attach, and getNotes passes that null
     * on.
     */
    @ForeignCollectionField(eager = true)
    @ElementList(entry = "Note", inline = true, required = false)
    private Collection<Note> mNotesList;

    /**
     * Soft-delete and sync flags exist only in the database; setSelectionPointer clears both.
     */
    @DatabaseField(columnName = COLUMN_DELETED)
    private boolean mDeleted = false;
    @DatabaseField(columnName = COLUMN_SYNCED)
    private boolean mOnServer = false;

    /**
     * Lazily created template; SimpleDateFormat holds parse state, so getDateFormat hands out a
     * separate copy for each format or parse call.
     */
    public volatile static DateFormat dateFormat;

    /**
     * Reads the volatile field once into a local so the common path takes no lock; only early
     * callers enter the synchronized block, where the null check is repeated so a single template
     * is built. Each caller gets a clone, so concurrent format and parse calls do not share one
     * SimpleDateFormat's calendar.
     */
    public static DateFormat getDateFormat() {
        DateFormat df = dateFormat;
        if (df != null) {
            return (DateFormat) df.clone();
        }
        synchronized (Selection.class) {
            if (dateFormat == null) {
                // Locale.US keeps digits independent of the device locale, and the Z letters
                // format the zone as a numeric offset such as +0300.
                dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
            }
            return (DateFormat) dateFormat.clone();
        }
    }

    /**
     * Constructor for position settings
     *
     * @param artId artId
     * @param hubId hubId
     * @param xpointer xpointer
     * @param lastUpdated last update
     */
    public Selection(String artId, long hubId, String xpointer, long lastUpdated) {
        // Position records get a fresh random id, an empty color, no title, notes or extract, and
        // start unsynced; lastUpdated is epoch millis from the caller.
        this(CoreUtilsKt.getRandId(), artId, hubId, POSITION, xpointer, "", null, null, null, false, lastUpdated);
    }

    /**
     * Constructor for bookmark
     *
     * @param id id
     * @param artId artId
     * @param hubId hubId
     * @param xpointer xpointer
     * @param title title
     * @param text text
     * @param synced synced
     */
    public Selection(String id, String artId, long hubId, String xpointer, String title, String text, boolean synced) {
        // Bookmarks are time-stamped with LTTimeUtils.getCurrentTime(), passed on as millis, and
        // have no extract text.
        this(id, artId, hubId, BOOKMARK, xpointer, DEFAULT_COLOR_BOOKMARK, title, text,
                null, synced, LTTimeUtils.getCurrentTime());
    }

    /**
     * Constructor for quote
     *
     * @param id id
     * @param artId artId
     * @param hubId hubId
     * @param xpointer xpointer
     * @param color color
     * @param text text
     * @param extractSelectionText extract selection text
     * @param synced synced
     */
    public Selection(String id, String artId, long hubId, String xpointer, String color,
            String text, String extractSelectionText, boolean synced) {
        // Quotes carry no title; text becomes the first note and extractSelectionText a second,
        // but only when text is non-empty.
        this(id, artId, hubId, QUOTE, xpointer, color, null, text,
                extractSelectionText, synced, LTTimeUtils.getCurrentTime());
    }

    /**
     *  Constructor
     */
    public Selection() {
        // database
    }

    /**
     * Constructor for note received from server. Use this constructor only when parse response from server.
     *
     * @param serverNote - note
     */
    public Selection(SelectionNote serverNote) {
        mId = serverNote.getId();
        mHubId = serverNote.getHubId();
        mTitle = serverNote.getTitle();
        mGroup = serverNote.getGroup();
        mLastUpdated = serverNote.getLastUpdate();
        // A start of "/1/2/3" and end of "/1/2/5" give
        // "fb2#xpointer(point(/1/2/3)/range-to(point(/1/2/5)))"; with a null or empty end the
        // result is "fb2#xpointer(point(/1/2/3))".
        mSelectionPointer = "fb2#xpointer(point(" + serverNote.getXpathStart() +
                (serverNote.getXpathEnd() != null && !serverNote.getXpathEnd().isEmpty() ? ")/range-to(point(" + serverNote.getXpathEnd() + ")))" : "))");
        mExtractSelectionText = serverNote.getSelectionText();
        // Quotes get the selection text first and the user's note second; bookmarks get only the
        // user's note, and any other group an empty list. Art id, color and original location are
        // left unset here.
        final ArrayList<Note> listOfNote = new ArrayList<>();
        if (serverNote.getGroup() == QUOTE) {
            if (serverNote.getSelectionText() != null) {
                Note note = Note.createNote(this, serverNote.getSelectionText());
                listOfNote.add(note);
            }
            if (serverNote.getmSelectionNote() != null) {
                Note note = Note.createNote(this, serverNote.getmSelectionNote());
                listOfNote.add(note);
            }
        } else if (serverNote.getGroup() == BOOKMARK) {
            if (serverNote.getmSelectionNote() != null) {
                Note note = Note.createNote(this, serverNote.getmSelectionNote());
                listOfNote.add(note);
            }
        }
        mNotesList = listOfNote;
    }

    /**
     *  Constructor with all selection fields, except mDeleted
     */
    public Selection(String id, String artId, long hubId, int group,
            String selection, String selectionColor, String title,
            String text, String extractSelectionText, boolean uploadedToServer, long lastUpdated) {
        mId = id;
        mArtId = artId;
        mHubId = hubId;
        mGroup = group;
        mSelectionPointer = selection;
        mSelectionColor = selectionColor;
        mTitle = title;
        // Notes are built only for non-empty text; with null or empty text mNotesList stays null
        // and extractSelectionText is dropped even when given.
        if (!TextUtils.isEmpty(text)) {
            mNotesList = new ArrayList<>();
            final Note note = Note.createNote(this, text);
            mNotesList.add(note);

            if (extractSelectionText != null) {
                final Note extractNote = Note.createNote(this, extractSelectionText);
                mNotesList.add(extractNote);
            }
        }

        // The pattern stops at seconds, so milliseconds are lost: 1500 ms and 1000 ms produce the
        // same string.
        mLastUpdated = getDateFormat().format(new Date(lastUpdated));
        mOnServer = uploadedToServer;
        mDeleted = false;
    }

    /**
     * Identity is the id alone, so two copies with different pointers or notes still compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Selection) {
            return ((Selection) obj).getId().equals(getId());
        }
        return false;
    }

    /**
     * Moving a selection counts as a fresh edit: the timestamp is replaced and both flags cleared,
     * so isOnServer reports false until setOnServer(true) is called.
     */
    public void setSelectionPointer(String selectionPointer, long createdAt) {
        mSelectionPointer = selectionPointer;
        mLastUpdated = getDateFormat().format(new Date(createdAt));
        mOnServer = false;
        mDeleted = false;
    }

    /**
     * get note id
     *
     * @return note id
     */
    public String getId() {
        return mId;
    }

    /**
     * getArtId
     *
     * @return artId
     */
    public String getArtId() {
        return mArtId;
    }

    public void setArtId(String artId) {
        mArtId = artId;
    }

    /**
     * getHubId
     *
     * @return hubId
     */
    public long getHubId() {
        return mHubId;
    }

    /**
     * isPosition
     *
     * @return position
     */
    public boolean isPosition() {
        return mGroup == POSITION;
    }

    /**
     * isBookmark
     *
     * @return bookmark
     */
    public boolean isBookmark() {
        return mGroup == BOOKMARK;
    }

    /**
     * isQuote
     *
     * @return quote
     */
    public boolean isQuote() {
        return mGroup == QUOTE;
    }

    /**
     * isHighlight
     *
     * @return isHighlight
     */
    public boolean isHighlight() {
        return mGroup == HIGHLIGHT;
    }

    /**
     * getSelectionPointer
     *
     * @return selectionPointer
     */
    public String getSelectionPointer() {
        return mSelectionPointer;
    }

    /**
     * getSelectionColor
     *
     * @return selectionColor
     */
    public String getSelectionColor() {
        return mSelectionColor;
    }

    /**
     * getTitle
     *
     * @return title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * isDeleted
     *
     * @return isDeleted
     */
    public boolean isDeleted() {
        return mDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        mDeleted = isDeleted;
    }

    /**
     * isOnServer
     *
     * @return mOnServer
     */
    public boolean isOnServer() {
        return mOnServer;
    }

    public void setOnServer(boolean onServer) {
        mOnServer = onServer;
    }

    /**
     * getLastUpdatedInMillis
     *
     * @return last updated in millis
     */
    public long getLastUpdatedInMillis() {
        // An unparsable or null date falls back to the epoch, 0.
        Date date = new Date(0);
        try {
            date = getDateFormat().parse(mLastUpdated);
        }  catch (ParseException | NullPointerException e) {
            Timber.e(e, "Error parsing date %s with scheme %s", mLastUpdated, dateFormat);
        }
        return date.getTime();
    }

    /**
     * setLastUpdated
     */
    public void setLastUpdated(long lastUpdated) {
        // Same seconds-only text as the constructors write, so reading it back through
        // getLastUpdatedInMillis loses the milliseconds.
        mLastUpdated = getDateFormat().format(new Date(lastUpdated));
    }

    /**
     * getLastUpdated
     */
    public String getLastUpdated() {
        return mLastUpdated;
    }

    /**
     * get selection note
     *
     * @return selection note
     */
    public List<Note> getNotes() {
        // Returns null rather than an empty list when there is no collection.
        if (mNotesList == null) {
            return null;
        } else {
            // A List is returned as is, so edits through it change this selection's notes; any
            // other collection type is copied, and edits to that copy do not reach mNotesList.
            if (mNotesList instanceof List) {
                return (List<Note>) mNotesList;
            } else {
                return new ArrayList<>(mNotesList);
            }
        }
    }

    /**
     * check is quote has extract
     *
     * @return extract
     */
    public boolean isExtractNeeded() {
        // True only for a non-null, non-empty original location; extract text alone does not
        // count.
        return mOriginalLocation != null && !mOriginalLocation.isEmpty();
    }

    /**
     * getExtractSelectionText
     *
     * @return ExtractSelectionText
     */
    public String getExtractSelectionText() {
        // Never returns null: a missing extract reads as the empty string.
        return mExtractSelectionText == null ? "" : mExtractSelectionText;
    }

    /**
     * getExtractOriginalLocation
     *
     * @return getExtractOriginalLocation
     */
    public String getExtractOriginalLocation() {
        return mOriginalLocation;
    }

    public void setOriginalLocation(String originalLocation) {
        mOriginalLocation = originalLocation;
    }

    public int getGroup() {
        return mGroup;
    }

    /**
     * Rebuilds notes as [extract text, first existing note]; with no notes the extract note
     * becomes the only note.
     */
    public void highlightToQuote() {
        // The first note is built from mExtractSelectionText as it stands, even when that is null.
        final List<Note> filteredList = new ArrayList<>();
        final Note extractNote = Note.createNote(this, mExtractSelectionText);
        filteredList.add(extractNote);
        if (mNotesList != null && !mNotesList.isEmpty()) {
            // Joins each note's paragraphs into mText before the first note is read from the
            // collection's iterator.
            parseNotes();
            final Note selectionNote = mNotesList.iterator().next();
            filteredList.add(selectionNote);
            // The existing collection is cleared and refilled rather than replaced, so every note
            // after the first is dropped from it.
            mNotesList.clear();
            mNotesList.addAll(filteredList);
        } else if (mNotesList != null) {
            mNotesList.addAll(filteredList);
        } else {
            // Only when no collection exists does the new ArrayList become mNotesList.
            mNotesList = filteredList;
        }
        // The extract fields are cleared because their text now lives in the first note.
        this.mGroup = QUOTE;
        mExtractSelectionText = null;
        mOriginalLocation = null;
    }

    /**
     *
     * parse notes
     */
    public void parseNotes() {
        // With notes, each one gets its back-reference and its XML paragraphs joined; with no
        // notes, a non-empty extract becomes the only note and both extract fields are cleared.
        if (mNotesList != null) {
            for (final Note note : mNotesList) {
                note.mSelection = this;
                final String originalText = note.mText;
                note.mText = "";
                // Paragraphs are joined with no separator: ["Hello ", "world"] gives "Hello
                // world", and an empty list gives "", replacing any earlier text.
                if (note.mTextList != null) {
                    for (String textElement : note.mTextList) {
                        note.mText += textElement;
                    }
                } else {
                    note.mText = originalText;
                }
                // Clearing the list makes a second call keep the joined text instead of emptying
                // it.
                note.mTextList = null;
            }
        } else if (mExtractSelectionText != null && !mExtractSelectionText.isEmpty()) {
            mNotesList = new ArrayList<>();
            mNotesList.add(Note.createNote(this, mExtractSelectionText));
            mExtractSelectionText = null;
            mOriginalLocation = null;
        }
    }

    @Override
    public String toString() {
        return "Id=" + mId + "\nArtId='" + mArtId + '\'' + "\nSelectionPointer='" + mSelectionPointer + '\'';
    }

    /**
     * Note of selection
     */
    @DatabaseTable(tableName = Note.TABLE_NAME)
    @Root(name = "Note", strict = false)
    public static class Note {
        public static final String TABLE_NAME = "notes";
        public static final String COLUMN_NAME_TEXT = "text";
        /**
         * Assigned by the database on insert; notes made with createNote start at 0.
         */
        @DatabaseField(generatedId = true)
        private long mId;
        /**
         * Filled only by XML parsing, one entry per p element; it has no database column and
         * parseNotes turns it into mText.
         */
        @ElementList(entry = "p", inline = true, required = false) private List<String> mTextList;
        @DatabaseField(columnName = COLUMN_NAME_TEXT)
        private String mText;
        /**
         * Foreign key to the owning selection, refreshed automatically on load; the selection's
         * foreign collection is matched through this column.
         */
        @DatabaseField(foreign = true, foreignAutoRefresh = true)
        private Selection mSelection;

        /**
         *  Constructor
         */
        public Note() {
        }

        /**
         * get note text
         *
         * @return text
         */
        public String getText() {
            return mText;
        }

        public List<String> getTextList() {
            return mTextList;
        }

        /**
         * createNote
         *
         * @param note note
         * @param text text
         *
         * @return note
         */
        public static Note createNote(Selection note, String text) {
            // Builds an unsaved note bound to the given selection, storing the text as given, null
            // included.
            Note res = new Note();
            res.mText = text;
            res.mSelection = note;
            return res;
        }
    }
}

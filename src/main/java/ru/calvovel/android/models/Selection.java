package ru.calvovel.android.models;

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

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.db.dao.SelectionDao;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.utils.Utils;

import timber.log.Timber;

@DatabaseTable(tableName = Selection.TABLE_NAME, daoClass = SelectionDao.class)
@Root(strict = false)
public class Selection {

    public static final String TABLE_NAME = "Selections";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_GROUP = "group";
    public static final String COLUMN_SELECTION = "selection";
    public static final String COLUMN_SELECTION_COLOR = "selection_color";
    public static final String COLUMN_LAST_UPDATE = "last_update";
    public static final String COLUMN_DELETED = "deleted";
    public static final String COLUMN_SYNCED = "on_server";
    public static final String COLUMN_HUB_ID = "hub_id";
    public static final String COLUMN_EX_OR_LOC = "extract_original_location";
    public static final String COLUMN_EX_SEL_TEXT = "extract_selection_text";

    private static final String ATTR_ART_ID = "art-id";
    private static final String ATTR_ID = "id";
    private static final String ATTR_TITLE = "title";
    private static final String ATTR_GROUP = "group";
    private static final String ATTR_PERCENT = "percent";
    private static final String ATTR_SELECTION = "selection";
    private static final String ATTR_CLASS = "class";
    private static final String ATTR_ORIGINAL_LOCATION = "original-location";
    private static final String ATTR_SELECTION_TEXT = "selection-text";
    private static final String ATTR_LAST_UPDATE = "last-update";

    public static final int POSITION = 0;
    public static final int BOOKMARK = 1;
    public static final int QUOTE = 3;
    public static final int HIGHLIGHT = 5;
    public static final String DEFAULT_COLOR_BOOKMARK = "default";
    public static final String DEFAULT_COLOR_QUOTE = "basic";

    private static volatile DateFormat sDateFormat;

    @DatabaseField(columnName = Selection.COLUMN_DELETED)
    private boolean mDeleted = false;

    @DatabaseField(columnName = Selection.COLUMN_SYNCED)
    private boolean mOnServer = false;

    @DatabaseField(columnName = Selection.COLUMN_ID, id = true)
    @Attribute(name = ATTR_ID, required = false)
    @SerializedName("id")
    private String mId;

    @DatabaseField(columnName = Selection.COLUMN_BOOK_ID)
    @Attribute(name = ATTR_ART_ID, required = false)
    @SerializedName("art")
    private String mArtId;

    @DatabaseField(columnName = Selection.COLUMN_HUB_ID)
    private long mHubId;

    @Attribute(name = ATTR_GROUP, required = false)
    @DatabaseField(columnName = Selection.COLUMN_GROUP)
    @SerializedName("group")
    private int mGroup;

    @Attribute(name = ATTR_SELECTION, required = false)
    @DatabaseField(columnName = Selection.COLUMN_SELECTION)
    private String mSelectionPointer;

    @Attribute(name = ATTR_CLASS, required = false)
    @DatabaseField(columnName = Selection.COLUMN_SELECTION_COLOR)
    private String mSelectionColor;

    @Attribute(name = ATTR_TITLE, required = false)
    @DatabaseField(columnName = Selection.COLUMN_TITLE)
    @SerializedName("title")
    private String mTitle;

    @Attribute(name = ATTR_ORIGINAL_LOCATION, required = false)
    @Path("Extract")
    @DatabaseField(columnName = Selection.COLUMN_EX_OR_LOC)
    private String mOriginalLocation;

    @Attribute(name = ATTR_SELECTION_TEXT, required = false)
    @Path("Extract")
    @DatabaseField(columnName = Selection.COLUMN_EX_SEL_TEXT)
    private String mExtractSelectionText;

    @Attribute(name = ATTR_LAST_UPDATE, required = false)
    @DatabaseField(columnName = Selection.COLUMN_LAST_UPDATE)
    @SerializedName("last_update")
    private String mLastUpdated;

    @ForeignCollectionField(eager = true)
    @ElementList(entry = "Note", required = false, inline = true)
    private Collection<Note> mNotesList;

    /**
     * Gets current date format or creates new one
     */
    public static DateFormat getDateFormat() {
        // Double-checked lazy init: the field is volatile, so a thread that reads it non-null
        // outside the lock sees a fully built format. SimpleDateFormat is not thread-safe, so each
        // caller gets its own copy of the shared instance.
        if (sDateFormat != null) {
            return (DateFormat) sDateFormat.clone();
        }
        synchronized (Selection.class) {
            if (sDateFormat == null) {
                // ZZZZZ writes the offset with a colon, e.g. "2020-01-02T03:04:05+03:00".
                // Locale.US keeps the digits ASCII whatever the device locale is, so server and
                // database strings parse back.
                sDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
            }
        }
        return (DateFormat) sDateFormat.clone();
    }

    private Selection(String id, String artId, long hubId, int group, String selectionPointer, String selectionColor,
                      String title, String noteText, String secondNoteText, boolean onServer, long dateInMilis) {
        mId = id;
        mArtId = artId;
        mHubId = hubId;
        mGroup = group;
        mSelectionPointer = selectionPointer;
        mSelectionColor = selectionColor;
        mTitle = title;
        // Without a first note no list is created, so getNotes() returns null and secondNoteText
        // is ignored. The second note only has to be non-null, so an empty string is still stored.
        if (!TextUtils.isEmpty(noteText)) {
            mNotesList = new ArrayList<>();
            mNotesList.add(Note.createNote(this, noteText));
            if (secondNoteText != null) {
                mNotesList.add(Note.createNote(this, secondNoteText));
            }
        }
        mLastUpdated = getDateFormat().format(new Date(dateInMilis));
        mOnServer = onServer;
        mDeleted = false;
    }

    public Selection() {
    }

    /**
     * Creates selection from {@link SelectionNote}, building fb2 pointer from its xpath range
     *
     * @param note selection note to convert
     */
    public Selection(SelectionNote note) {
        mId = note.getId();
        mHubId = note.getHubId();
        mTitle = note.getTitle();
        mGroup = note.getGroup();
        mLastUpdated = note.getLastUpdate();
        // With an end xpath this builds "fb2#xpointer(point(S)/range-to(point(E)))". With a null
        // or empty end it builds "fb2#xpointer(point(S))".
        mSelectionPointer = "fb2#xpointer(point(" + note.getXpathStart()
                + (note.getXpathEnd() != null && !note.getXpathEnd().isEmpty()
                ? ")/range-to(point(" + note.getXpathEnd() + ")))" : "))");
        mExtractSelectionText = note.getSelectionText();
        ArrayList<Note> list = new ArrayList<>();
        // Quotes keep the selected text as the first note and the user's note as the second. toXML
        // and SelectionNote(Selection) read them back in this order.
        if (note.getGroup() == QUOTE) {
            if (note.getSelectionText() != null) {
                list.add(Note.createNote(this, note.getSelectionText()));
            }
            if (note.getmSelectionNote() != null) {
                list.add(Note.createNote(this, note.getmSelectionNote()));
            }
        } else if (note.getGroup() == BOOKMARK && note.getmSelectionNote() != null) {
            list.add(Note.createNote(this, note.getmSelectionNote()));
        }
        mNotesList = list;
    }

    /**
     * Creates bookmark with default color and current time as last update
     */
    public Selection(String id, String artId, long hubId, String selectionPointer, String title, String noteText,
                     boolean onServer) {
        this(id, artId, hubId, BOOKMARK, selectionPointer, DEFAULT_COLOR_BOOKMARK, title, noteText, null, onServer,
                LTTimeUtils.getCurrentTime());
    }

    /**
     * Creates quote with current time as last update
     */
    public Selection(String id, String artId, long hubId, String selectionPointer, String selectionColor,
                     String noteText, String secondNoteText, boolean onServer) {
        this(id, artId, hubId, QUOTE, selectionPointer, selectionColor, null, noteText, secondNoteText, onServer,
                LTTimeUtils.getCurrentTime());
    }

    /**
     * Creates reading position with random id
     */
    public Selection(String artId, long hubId, String selectionPointer, long dateInMilis) {
        // A position gets a fresh random id, an empty color and is created as not yet on the
        // server.
        this(Utils.getRandId(), artId, hubId, POSITION, selectionPointer, "", null, null, null, false, dateInMilis);
    }

    /**
     * Converts list of {@link ru.calvovel.android.models.Selection} to xml to send it to server
     *
     * @param position percent of book read for now
     * @param list     array of selections to convert to one string
     * @return selection as xml string
     */
    public static String toXML(int position, List<Selection> list) {
        String result = "<FictionBookMarkup xmlns=\"http://www.gribuser.ru/xml/fictionbook/2.0/markup\" xmlns:fb=\"http://www.gribuser.ru/xml/fictionbook/2.0\" >";
        int currentGroup;
        String currentSelectionColor;
        for (Selection sel : list) {
            currentGroup = sel.getGroup();
            result += "<Selection";
            result += " group=\"" + String.valueOf(sel.getGroup()) + "\"";

            if (sel.isPosition()) {
                // Clamps the percent to 0..100. The clamped value is reused for every later
                // position in the list.
                if (position > 100) position = 100;
                else if (position < 0) {
                    position = 0;
                }
                result += " percent=\"" + String.valueOf(position) + "\"";
            }

            // Reset for each selection so a color never carries over from the previous one. An
            // empty color with a group other than bookmark or quote leaves out the class
            // attribute.
            currentSelectionColor = "";
            if (sel.getSelectionColor() != null && !sel.getSelectionColor().isEmpty()) {
                currentSelectionColor = sel.getSelectionColor();
            } else if (currentGroup == BOOKMARK) {
                currentSelectionColor = DEFAULT_COLOR_BOOKMARK;
            } else if (currentGroup == QUOTE) {
                currentSelectionColor = DEFAULT_COLOR_QUOTE;
            }
            if (!currentSelectionColor.isEmpty()) {
                result += " class=\"" + currentSelectionColor + "\"";
            }
            result += " id=\"" + sel.getId() + "\"";
            if (currentGroup == BOOKMARK) {
                // A bookmark always gets a title attribute; a null or empty title falls back to
                // the localized default.
                String title = sel.getTitle() != null && !sel.getTitle().isEmpty() ? sel.getTitle()
                        : LitresApp.getInstance().getResources().getString(R.string.reader_bookmark_title);
                result += " title=\"" + escapeXml(title) + "\"";
            }
            // The pointer, art id and last-update are written without escaping. Only the title and
            // note texts pass through escapeXml.
            result += " selection=\"" + sel.getSelectionPointer() + "\"";
            result += " art-id=\"" + sel.getArtId() + "\"";
            result += " last-update=\"" + sel.getLastUpdated() + "\"";
            result += " >";
            if (sel.getNotes() != null) {
                for (Note note : sel.getNotes()) {
                    result += "<Note>";
                    result += "<p>" + escapeXml(note.getText()) + "</p>";
                    result += "</Note>";
                }
            }
            // Only a position with a non-empty original location gets an Extract element.
            if (currentGroup == POSITION && sel.isExtractNeeded()) {
                result += "<Extract";
                result += " original-location=\"" + sel.getExtractOriginalLocation() + "\"";
                result += " />";
            }
            else if(currentGroup == QUOTE && sel.getNotes() != null && sel.getNotes().size() > 0){
                result += "<Extract";
                result += " selection-text=\"" + escapeXml(sel.getNotes().get(0).getText()) + "\"";
                result += " original-location=\"" + sel.getSelectionPointerWithoutOffset() + "\"";
                result += " />";
            }
            result+="</Selection>";
        }
        result += "</FictionBookMarkup>";

        Timber.d("Bookmark xml=%s", result);
        return result;
    }

    /**
     * Escapes user text for xml, keeping null as is
     */
    private static String escapeXml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Gets id of selection
     *
     * @return selection id
     */
    public String getId() {
        return mId;
    }

    /**
     * Gets group of current selection
     *
     * @return selection group id
     */
    public int getGroup() {
        return mGroup;
    }

    /**
     * Gets color label of quote
     *
     * @return color label id
     */
    public String getSelectionColor() {
        return mSelectionColor;
    }

    /**
     * Gets pointer of current selection in format according to fb2 specification, i.e. fb2#xpointer(...)
     *
     * @return string containing pointer
     */
    public String getSelectionPointer() {
        return mSelectionPointer;
    }

    /**
     * Gets pointer of quote without offset and without point() wrapper, in form fb2#xpointer(/...)
     *
     * @return string containing pointer without offset
     */
    private String getSelectionPointerWithoutOffset() {
        // Takes the text before the first '.', which in an fb2 pointer starts the character
        // offset, then closes the bracket again. A pointer with no '.' makes indexOf return -1 and
        // substring throw.
        String result = mSelectionPointer.substring(0, mSelectionPointer.indexOf(".")) + ")";
        // Cuts out the "point(" wrapper and keeps everything from the first '/'. For example
        // "fb2#xpointer(point(/1/2/3.5))" becomes "fb2#xpointer(point(/1/2/3)" here and
        // "fb2#xpointer(/1/2/3)" on return.
        return result.substring(0,result.indexOf("point("))
                +result.substring(result.indexOf("/"), result.length());

    }

    /**
     * Gets date of last update of current selection
     *
     * @return date of last update as string
     */
    public String getLastUpdated() {
        return mLastUpdated;
    }

    /**
     * sets date of last update of current selection in long
     *
     * @param time timestamp of last update
     */
    public void setLastUpdated(long time) {
        mLastUpdated = getDateFormat().format(new Date(time));
    }

    /**
     * Convert {@link ru.calvovel.android.models.Selection#mLastUpdated} to long
     *
     * @return long
     */
    public long getLastUpdatedInMillis() {
        // If parsing fails, the result is 0 (the epoch). A null mLastUpdated also gives 0.
        Date resultdate = new Date(0);
        try {
            resultdate = getDateFormat().parse(mLastUpdated);
        } catch (ParseException | NullPointerException e) {
            Timber.e(e, "Error parsing date %s with scheme %s", mLastUpdated, sDateFormat);
        }
        return resultdate.getTime();
    }

    /**
     * Gets title of current selection
     *
     * @return string containing title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Check selection group
     *
     * @return true if current selection is position, false otherwise
     */
    public boolean isPosition() {
        return mGroup == POSITION;
    }

    /**
     * Check selection group
     *
     * @return true if current selection is bookmark, false otherwise
     */
    public boolean isBookmark() {
        return mGroup == BOOKMARK;
    }

    public boolean isQuote() {
        return mGroup == QUOTE;
    }

    /**
     * Check if extract of this selection is needed
     *
     * @return true if {@link #mOriginalLocation} is not empty, false otherwise
     */
    public boolean isExtractNeeded() {
        return mOriginalLocation != null
                && !mOriginalLocation.isEmpty();
    }

    public void setOriginalLocation(String originalLocation) {
        mOriginalLocation = originalLocation;
    }

    /**
     * Check selection group
     *
     * @return true if current selection is highlight, false otherwise
     */
    public boolean isHighlight() {
        return mGroup == HIGHLIGHT;
    }

    /**
     * Gets a list of notes for current selection
     *
     * @return list of notes if created, null otherwise
     */
    public List<Note> getNotes() {
        // ORMLite may supply a non-List collection. In that case a copy is returned, so changes to
        // it are not reflected in mNotesList.
        if (mNotesList == null) {
            return null;
        } else if (mNotesList instanceof List)
            return (List) mNotesList;
        else {
            return new ArrayList<>(mNotesList);
        }
    }

    /**
     * Gets id of current's selection book in LitRes database
     *
     * @return book id as string
     */
    public String getArtId() {
        return mArtId;
    }

    /**
     * Gets id of current's selection book in Hub database
     *
     * @return book id as long
     */
    public long getHubId() {
        return mHubId;
    }

    /**
     * Gets original pointer of current selection in format according to fb2 specification, i.e. fb2#xpointer(...)
     *
     * @return string containing pointer
     */
    public String getExtractOriginalLocation() {
        return mOriginalLocation;
    }

    @Override
    public String toString() {
        return String.format("Id=%s\nArtId='%s'\nSelectionPointer='%s'", mId, mArtId, mSelectionPointer);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by id only. hashCode is not overridden, and a null id on this object throws.
        return o instanceof Selection && ((Selection) o).getId().equals(getId());
    }

    /**
     * @return true if bookmark was marked as deleted
     */
    public boolean isDeleted() {
        return mDeleted;
    }

    public void setDeleted(boolean delete) {
        mDeleted = delete;
    }

    /**
     * @return true if bookmark is synced with server
     */
    public boolean isOnServer() {
        return mOnServer;
    }

    /**
     * @param onServer true if bookmark is synced with server
     */
    public void setOnServer(boolean onServer) {
        mOnServer = onServer;
    }

    /**
     * @return extract text saved during parsing of selection xml, or empty string if there is none
     */
    public String getExtractSelectionText() {
        if(mExtractSelectionText==null){
            return "";
        }else {
            return mExtractSelectionText;
        }
    }

    /**
     * method should be called only on selection of group highlight.
     *
     * Change group to quote, add extract text to first note and drop extract selection text
     */
    public void highlightToQuote() {
        ArrayList<Note> list = new ArrayList<>();
        // The extract text becomes the first note. Only the first existing note is kept as the
        // second, and any further notes are dropped.
        list.add(Note.createNote(this, mExtractSelectionText));
        // With no existing notes, the extract note becomes the only note.
        if(mNotesList!=null && !mNotesList.isEmpty()) {
            // The notes are flattened first so that the kept note has mText filled in from its
            // parsed paragraphs.
            parseNotes();
            list.add(mNotesList.iterator().next());
            mNotesList.clear();
            mNotesList.addAll(list);
        } else if (mNotesList != null) {
            mNotesList.addAll(list);
        } else {
            mNotesList = list;
        }
        mGroup = QUOTE;
        mExtractSelectionText = null;
        mOriginalLocation = null;
    }

    /**
     * Joins parsed paragraphs of each note into its text and drops unused notes attributes.
     * If there are no notes, creates one from extract selection text.
     */
    public void parseNotes(){
        if(mNotesList!=null) {
            for (Note note : mNotesList) {
                note.mSelection = this;
                // Paragraphs are concatenated without separators. A note with no paragraph list
                // keeps its text.
                final String originalText = note.mText;
                note.mText = "";
                if (note.getTextList() != null) {
                    for (String text : note.getTextList()) {
                        note.mText += text;
                    }
                }else{
                    note.mText = originalText;
                }
                note.mTextList = null;
            }
        }else if(mExtractSelectionText!=null && !mExtractSelectionText.isEmpty()){
            mNotesList = new ArrayList<>();
            mNotesList.add(Note.createNote(this, mExtractSelectionText));
            mExtractSelectionText = null;
            mOriginalLocation = null;
        }
    }

    /**
     * Moving the pointer marks the selection as unsynced and undeleted again and stamps the given
     * time.
     */
    public void setSelectionPointer(String selectionPointer, long time) {
        mSelectionPointer = selectionPointer;
        mLastUpdated = getDateFormat().format(new Date(time));
        mOnServer = false;
        mDeleted = false;
    }

    public void setArtId(String artId) {
        mArtId = artId;
    }

    @DatabaseTable(tableName = Note.TABLE_NAME)
    @Root(name = "Note", strict = false)
    public static class Note {

        public static final String TABLE_NAME = "notes";
        public static final String COLUMN_NAME_TEXT = "text";

        @DatabaseField(generatedId = true)
        private long mId;

        @DatabaseField(columnName = "text")
        private String mText;

        @DatabaseField(foreign = true, foreignAutoRefresh = true)
        private Selection mSelection;

        /**
         * Filled only by XML parsing. parseNotes joins it into mText and then clears it.
         */
        @ElementList(entry = "p", required = false, inline = true)
        private List<String> mTextList;

        public static Note createNote(Selection selection, String text) {
            Note note = new Note();
            note.mText = text;
            note.mSelection = selection;
            return note;
        }

        public String getText() {
            return mText;
        }

        public List<String> getTextList() {
            return mTextList;
        }
    }
}

/*
 * Models a saved position in a book. ORMLite persists it in the bookmark table, and Gson exchanges
 * it as JSON under its SerializedName keys. The position lives in xpathStart as
 * "/1/2/<chapter>.<second>": the factory methods build that string through Builder, and
 * getChapterIndex and getSecond parse it back, falling back to 0. The group field separates user
 * bookmarks from last-listen positions. lastUpdate is kept as a string that BookmarkTimeUtil
 * formats and parses. Bookmarks sort by chapter, then by second.
 */
package ru.calvovel.android.core.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.core.db.dao.BookmarkDao;
import ru.calvovel.android.core.db.helpers.BookmarkTimeUtil;
import ru.calvovel.android.core.utils.LTTimeUtils;

/**
 * Bookmark model
 * Holds a position in a book as an xpath of the form "/1/2/chapter.second"
 */
@DatabaseTable(tableName = Bookmark.TABLE_NAME, daoClass = BookmarkDao.class)
public class Bookmark implements Serializable, Comparable<Bookmark> {

    /**
     * Group values: "1" tags bookmarks created by the user factory, "0" tags the positions built
     * by the last-listen factories.
     */
    public static final String GROUP_USER = "1";
    public static final String GROUP_LAST_LISTEN = "0";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_GROUP = "group";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_SYNCHRONIZED_WITH_SERVER = "synchronizedWithServer";
    public static final String COLUMN_MARK_TO_DELETE = "mark_to_delete";
    public static final String COLUMN_XPATH_START = "xpath_start";
    public static final String COLUMN_LAST_UPDATE = "lastUpdate";
    public static final String COLUMN_PERCENT = "percent";
    public static final String TABLE_NAME = "bookmark";
    public static final String COLUMN_BOOKMARK_CLASS = "bookmark_class";
    public static final String COLUMN_ID = "id";

    @SerializedName("id")
    @DatabaseField(id = true, columnName = COLUMN_ID)
    String id;
    @SerializedName("title")
    @DatabaseField(columnName = COLUMN_TITLE)
    String title;
    @SerializedName("group")
    @DatabaseField(columnName = COLUMN_GROUP)
    String group;
    @SerializedName("class")
    @DatabaseField(columnName = COLUMN_BOOKMARK_CLASS)
    String bookmarkClass;
    /**
     * Stored in the book_id column but exchanged in JSON under the key "art".
     */
    @SerializedName("art")
    @DatabaseField(columnName = COLUMN_BOOK_ID)
    long bookId;
    /**
     * Local sync flags. They carry no SerializedName, so Gson uses the field names, and Builder
     * does not copy them.
     */
    @DatabaseField(columnName = COLUMN_SYNCHRONIZED_WITH_SERVER)
    boolean synchronizedWithServer = false;
    @DatabaseField(columnName = COLUMN_MARK_TO_DELETE)
    boolean markToDelete = false;
    /**
     * Kept as a formatted string, and getLastUpdate parses it again on every call.
     */
    @DatabaseField(columnName = COLUMN_LAST_UPDATE)
    @SerializedName("last_update")
    String lastUpdate;
    @DatabaseField(columnName = COLUMN_XPATH_START)
    @SerializedName("xpath_start")
    String xpathStart;
    @SerializedName("percent")
    @DatabaseField(columnName = COLUMN_PERCENT)
    Integer percent;

    /**
     * No-argument constructor for reflective creation, as ORMLite does when reading rows.
     */
    private Bookmark() {
    }

    public Bookmark(String id, long bookId, String title, String group, String bookmarkClass, String writeTime, String xpathStart, Integer percent) {
        this.id = id;
        this.bookId = bookId;
        this.title = title;
        this.group = group;
        this.bookmarkClass = bookmarkClass;
        this.lastUpdate = writeTime;
        this.xpathStart = xpathStart;
        this.percent = percent;
    }

    /**
     * Copies every field, including the two sync flags that toBuilder drops.
     */
    public Bookmark(Bookmark bookmark) {
        this.id = bookmark.getId();
        this.title = bookmark.getTitle();
        this.group = bookmark.getGroup();
        this.bookmarkClass = bookmark.getBookmarkClass();
        this.bookId = bookmark.getBookId();
        this.synchronizedWithServer = bookmark.synchronizedWithServer;
        this.markToDelete = bookmark.markToDelete;
        this.lastUpdate = bookmark.lastUpdate;
        this.xpathStart = bookmark.xpathStart;
        this.percent = bookmark.percent;
    }

    /**
     * Creates a user-group bookmark stamped with the current time, with a random UUID because no
     * id is given.
     */
    public static Bookmark newInstance(long bookId, int chapter, int second, String title, Integer percent) {
        return newInstance(null, bookId, chapter, second, title, GROUP_USER, new Date(), percent);
    }

    public static Bookmark newInstance(final String id, final long bookId, final int chapter, final int second,
                                       final String title, final String group, final Date lastUpdate,
                                       final Integer percent) {

        Builder builder = new Builder();
        // TextUtils.isEmpty treats both null and "" as empty, so either one gets a fresh random
        // UUID.
        String bookmarkId = TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
        List<String> classes = new ArrayList<>();
        classes.add("audio");
        builder.setId(bookmarkId)
                .setTitle(title)
                .setBookId(bookId)
                .setGroup(group)
                .setLastUpdate(BookmarkTimeUtil.formatTime(lastUpdate))
                .setSelection(String.format("/1/2/%d.%d", chapter, second))
                .setPercent(percent);

        return builder.build();
    }

    public static Bookmark newInstance(String id, long bookId, String group, int chapter, int second, Date lastUpdate, String text, Integer percent) {
        return Bookmark.newInstance(id, bookId, second, chapter, text, group, lastUpdate, percent);
    }

    /**
     * Mutates and returns the same instance, keeping its id, title, group, class and sync flags
     * while replacing the book, position, time and percent.
     */
    public static Bookmark updateBookmark(long bookId, Bookmark bookmark, int chapterIndex, int second, Integer percent) {
        bookmark.bookId = bookId;
        bookmark.xpathStart = String.format(Locale.getDefault(), "/1/2/%d.%d", chapterIndex, second, percent);
        // The stored time is five seconds earlier than LTTimeUtils' current time.
        bookmark.lastUpdate = BookmarkTimeUtil.formatTime(new Date(LTTimeUtils.getCurrentTime() - TimeUnit.SECONDS.toMillis(5)));
        bookmark.percent = percent;
        return bookmark;
    }

    /**
     * Last-listen bookmarks get the fixed title "last_listen_position", group "0", a fresh UUID
     * and the current time.
     */
    public static Bookmark newInstanceForLastListen(long bookId, int chapterIndex, int second, Integer percent) {
        return newInstance(null, bookId, chapterIndex, second, "last_listen_position", Bookmark.GROUP_LAST_LISTEN, new Date(), percent);
    }

    public static Bookmark newInstanceEmptyForLastListen(long bookId) {
        // Stamps Date(0), the epoch, at position "/1/2/0.0", so both parsers read 0 and percent
        // stays null.
        return newInstance(null, bookId, 0, 0, "last_listen_position", Bookmark.GROUP_LAST_LISTEN, new Date(0), null);
    }

    public int getChapterIndex() {
        try {
            // Takes the text between the last slash and the last dot, so "/1/2/3.125" gives 3. A
            // null path, a missing separator or a non-numeric part ends in the catch and gives 0.
            return Integer.parseInt(xpathStart.substring(xpathStart.lastIndexOf("/") + 1, xpathStart.lastIndexOf(".")));
        } catch (Exception e) {
            return 0;
        }
    }

    public int getSecond() {
        try {
            // Takes everything after the last dot, so "/1/2/3.125" gives 125. A missing dot or a
            // non-numeric tail gives 0.
            return Integer.parseInt(xpathStart.substring(xpathStart.lastIndexOf(".") + 1));
        } catch (Exception e) {
            return 0;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroup() {
        return group;
    }

    public long getBookId() {
        return bookId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSynchronized() {
        return synchronizedWithServer;
    }

    public void setSynchronized(boolean synchronizedWithServer) {
        this.synchronizedWithServer = synchronizedWithServer;
    }

    /**
     * Parses the stored string each time, so a malformed value surfaces only here.
     */
    public Date getLastUpdate() {
        return BookmarkTimeUtil.parseTime(lastUpdate);
    }

    public String getLastUpdateStr() {
        return lastUpdate;
    }

    public String getXpathStart() {
        return xpathStart;
    }

    public boolean isValidBookmark() {
        // A bookmark counts as valid only when its parsed last-update time is after the epoch,
        // that is, above 0 ms.
        return getLastUpdate().getTime() > 0;
    }

    public boolean isMarkToDelete() {
        return markToDelete;
    }

    public void setMarkToDelete(boolean markToDelete) {
        this.markToDelete = markToDelete;
    }

    public String getBookmarkClass() {
        return bookmarkClass;
    }

    public Integer getPercent() {
        return percent;
    }

    /**
     * The builder copies all fields except synchronizedWithServer and markToDelete, so
     * toBuilder().build() yields a bookmark with both flags false.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public int compareTo(Bookmark o) {
        // Compares chapters first and falls back to seconds only on a tie. "/1/2/3.10" against
        // "/1/2/3.40" gives -30, and "/1/2/4.0" against "/1/2/3.99" gives 1.
        int chapterValue = getChapterIndex() - o.getChapterIndex();
        if (chapterValue == 0) {
            return getSecond() - o.getSecond();
        }
        return chapterValue;
    }

    @Override
    public String toString() {
        // Prints the parsed chapter and second beside the raw xpathStart. Since the parsers fall
        // back to 0, a malformed path still prints.
        return "Bookmark{" +
                "id='" + id + '\'' +
                ", chapter='" + getChapterIndex() + '\'' +
                ", second='" + getSecond() + '\'' +
                ", xpathStart=" + xpathStart +
                ", lastUpdate ='" + lastUpdate + '\'' +
                ", synchronizedWithServer=" + synchronizedWithServer +
                ", markToDelete=" + markToDelete +
                ", title='" + title + '\'' +
                ", group='" + group + '\'' +
                ", bookId='" + bookId + '\'' +
                '}';
    }

    /**
     * Collects values for the main constructor, and build stores selection as xpathStart. Setters
     * return the builder for chaining. Unset fields stay null, or 0 for bookId.
     */
    public static class Builder {
        public String group;
        public String title;
        public String selection;
        public String id;
        public long bookId;
        public String bookmarkClass;
        public String lastUpdate;
        public Integer percent;

        public Builder() {
        }

        /**
         * Copies everything the main constructor takes. The sync flags are not fields here, so
         * they are lost on rebuild.
         */
        public Builder(Bookmark bookmark) {
            this.id = bookmark.id;
            this.bookId = bookmark.bookId;
            this.group = bookmark.group;
            this.lastUpdate = bookmark.lastUpdate;
            this.selection = bookmark.xpathStart;
            this.bookmarkClass = bookmark.bookmarkClass;
            this.title = bookmark.title;
            this.percent = bookmark.percent;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setBookId(long bookId) {
            this.bookId = bookId;
            return this;
        }

        public Builder setGroup(String group) {
            this.group = group;
            return this;
        }

        public Builder setTitle(String text) {
            this.title = text;
            return this;
        }

        public Builder setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
            return this;
        }

        public Builder setSelection(String selection) {
            this.selection = selection;
            return this;
        }

        public Builder setPercent(Integer percent) {
            this.percent = percent;
            return this;
        }

        public Builder setBookmarkClass(String bookmarkClass) {
            this.bookmarkClass = bookmarkClass;
            return this;
        }

        /**
         * Same effect as setSelection: both write the selection that build stores as xpathStart.
         */
        public Builder setXpath(String selection) {
            this.selection = selection;
            return this;
        }

        /**
         * Each call creates a new Bookmark from the current builder values, so one builder can
         * produce several independent bookmarks.
         */
        public Bookmark build() {
            return new Bookmark(id, bookId, title, group, bookmarkClass, lastUpdate, selection, percent);
        }
    }
}

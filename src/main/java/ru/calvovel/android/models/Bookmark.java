/*
 * Stores a book position as a bookmark row that ORMLite persists and Gson maps to and from JSON.
 * The position is kept as one string in xpathStart, shaped "/1/2/<chapter>.<second>". The static
 * factories build that string through the Builder, and getChapterIndex and getSecond parse it back
 * for compareTo and toString. The synchronized and delete flags are stored in the table but are
 * only copied by the copy constructor, so toBuilder and the factories always produce them as
 * false.
 */
package ru.calvovel.android.models;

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

import ru.calvovel.android.db.dao.BookmarkDao;
import ru.calvovel.android.utils.BookmarkTimeUtil;
import ru.calvovel.android.core.utils.LTTimeUtils;

import timber.log.Timber;

@DatabaseTable(daoClass = BookmarkDao.class, tableName = Bookmark.TABLE_NAME)
public class Bookmark implements Serializable, Comparable<Bookmark> {
    public static final String TABLE_NAME = "bookmark";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_LAST_UPDATE = "lastUpdate";
    public static final String COLUMN_PERCENT = "percent";
    public static final String COLUMN_GROUP = "group";
    public static final String COLUMN_SYNCHRONIZED_WITH_SERVER = "synchronizedWithServer";
    public static final String COLUMN_MARK_TO_DELETE = "mark_to_delete";
    public static final String COLUMN_BOOKMARK_CLASS = "bookmark_class";
    public static final String COLUMN_XPATH_START = "xpath_start";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_ID = "id";
    /**
     * Group codes: "1" marks a user-made bookmark and "0" the single last-listened position; the
     * factories pick one of them.
     */
    public static final String GROUP_USER = "1";
    public static final String GROUP_LAST_LISTEN = "0";
    /**
     * Primary key; the main factory replaces an empty or null id with a random UUID string.
     */
    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_ID, id = true)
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
     * Kept as the formatted string; getLastUpdate parses it on every call, and getLastUpdateStr
     * returns it raw.
     */
    @SerializedName("last_update")
    @DatabaseField(columnName = COLUMN_LAST_UPDATE)
    String lastUpdate;
    /**
     * Encodes the position, e.g. chapter 3 at second 125 is "/1/2/3.125".
     */
    @SerializedName("xpath_start")
    @DatabaseField(columnName = COLUMN_XPATH_START)
    String xpathStart;
    @SerializedName("art")
    @DatabaseField(columnName = COLUMN_BOOK_ID)
    long bookId;
    @SerializedName("percent")
    @DatabaseField(columnName = COLUMN_PERCENT)
    Integer percent;
    /**
     * Both flags start false and change only through their setters or the copy constructor.
     */
    @DatabaseField(columnName = COLUMN_SYNCHRONIZED_WITH_SERVER)
    boolean synchronizedWithServer = false;
    @DatabaseField(columnName = COLUMN_MARK_TO_DELETE)
    boolean markToDelete = false;

    /**
     * No-arg constructor for the reflection-based ORMLite and Gson instantiation.
     */
    private Bookmark() {
    }

    public Bookmark(String id, long bookId, String title, String group, String bookmarkClass,
                    String lastUpdate, String xpathStart, Integer percent) {
        this.id = id;
        this.bookId = bookId;
        this.title = title;
        this.group = group;
        this.bookmarkClass = bookmarkClass;
        this.lastUpdate = lastUpdate;
        this.xpathStart = xpathStart;
        this.percent = percent;
    }

    /**
     * Unlike Builder(Bookmark), this copy keeps the synchronized and delete flags.
     */
    public Bookmark(Bookmark other) {
        this.id = other.getId();
        this.title = other.getTitle();
        this.group = other.getGroup();
        this.bookmarkClass = other.getBookmarkClass();
        this.bookId = other.getBookId();
        this.synchronizedWithServer = other.synchronizedWithServer;
        this.markToDelete = other.markToDelete;
        this.lastUpdate = other.lastUpdate;
        this.xpathStart = other.xpathStart;
        this.percent = other.percent;
    }

    /**
     * Takes group before second and chapterIndex, then forwards them in the main factory's order,
     * so the argument order differs between overloads with similar types.
     */
    public static Bookmark newInstance(String id, long bookId, String group, int second,
                                       int chapterIndex, Date lastUpdate, String title, Integer percent) {
        return newInstance(id, bookId, chapterIndex, second, title, group, lastUpdate, percent);
    }

    /**
     * Main factory: picks a UUID when the id is empty, formats the date via BookmarkTimeUtil and
     * writes the position string; bookmarkClass stays null.
     */
    public static Bookmark newInstance(String idBookMark, long bookId, int chapterIndex, int second,
                                       String title, String group, Date lastPositionLastUpdate,
                                       Integer percent) {
        Builder bookmarkBuilder = new Builder();
        String bookmarkId = TextUtils.isEmpty(idBookMark) ? UUID.randomUUID().toString() : idBookMark;
        List<String> bookmarks = new ArrayList<>();
        bookmarks.add("audio");
        bookmarkBuilder
                .setId(bookmarkId)
                .setTitle(title)
                .setBookId(bookId)
                .setGroup(group)
                .setLastUpdate(BookmarkTimeUtil.formatTime(lastPositionLastUpdate))
                .setSelection(String.format("/1/2/%d.%d", chapterIndex, second))
                .setPercent(percent);
        return bookmarkBuilder.build();
    }

    /**
     * User bookmark stamped with the current time and a generated id.
     */
    public static Bookmark newInstance(long bookId, int chapterIndex, int second, String title, Integer percent) {
        return newInstance(bookId, chapterIndex, second, title, GROUP_USER, new Date(), percent);
    }

    /**
     * Passes a null id so the main factory generates a UUID.
     */
    private static Bookmark newInstance(long bookId, int chapterIndex, int second, String title, String group, Date lastPositionTime, Integer percent) {
        return newInstance(null, bookId, chapterIndex, second, title, group, lastPositionTime, percent);
    }

    /**
     * Last-listen entries share a fixed title and group "0", and get a new UUID each time.
     */
    public static Bookmark newInstanceForLastListen(long bookId, int chapterIndex, int second, Integer percent) {
        return newInstance(bookId, chapterIndex, second, "last_listen_position", GROUP_LAST_LISTEN, new Date(), percent);
    }

    /**
     * Mutates and returns the same instance rather than a copy; id, title, group and the flags are
     * left as they were.
     */
    public static Bookmark updateBookmark(long bookId, Bookmark bookmark, int chapterIndex, int second, Integer percent) {
        bookmark.bookId = bookId;
        bookmark.xpathStart = String.format(Locale.getDefault(), "/1/2/%d.%d", chapterIndex, second, percent);
        // Stamps the time five seconds before LTTimeUtils' current time, using the player's
        // BookmarkTimeUtil rather than the one used by the factories.
        bookmark.lastUpdate = ru.calvovel.android.player.additional.BookmarkTimeUtil.formatTime(new Date(LTTimeUtils.getCurrentTime() - TimeUnit.SECONDS.toMillis(5)));
        bookmark.percent = percent;
        return bookmark;
    }

    public static Bookmark newInstanceEmptyForLastListen(long bookId) {
        // Chapter 0, second 0, null percent and the epoch date, so its timestamp is earlier than
        // any bookmark stamped with new Date().
        return newInstance(bookId, 0, 0, "last_listen_position", GROUP_LAST_LISTEN, new Date(0), null);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getBookmarkClass() {
        return bookmarkClass;
    }

    public long getBookId() {
        return bookId;
    }

    public boolean isSynchronized() {
        return synchronizedWithServer;
    }

    public void setSynchronized(boolean synchronizedWithServer) {
        this.synchronizedWithServer = synchronizedWithServer;
    }

    public boolean isMarkToDelete() {
        return markToDelete;
    }

    public void setMarkToDelete(boolean markToDelete) {
        this.markToDelete = markToDelete;
    }

    public Date getLastUpdate() {
        return BookmarkTimeUtil.parseTime(lastUpdate);
    }

    public String getLastUpdateStr() {
        return lastUpdate;
    }

    public String getXpathStart() {
        return xpathStart;
    }

    public Integer getPercent() {
        return percent;
    }

    /**
     * The Builder has no flag fields, so a bookmark rebuilt from it always has the synchronized
     * and delete flags set to false.
     */
    public Bookmark.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Orders by chapter, then by second; e.g. "/1/2/3.10" against "/1/2/3.20" gives 0, then -10. A
     * malformed position parses as 0 and sorts first.
     */
    @Override
    public int compareTo(Bookmark other) {
        int res = getChapterIndex() - other.getChapterIndex();

        if (res == 0) {
            res = getSecond() - other.getSecond();
        }
        return res;
    }

    /**
     * Mutable staging object; build() passes the fields to the eight-argument constructor, so the
     * flags start false.
     */
    public static class Builder {
        private String id;
        private long bookId;
        private String group;
        private String lastUpdate;
        private String xpathStart;
        private String bookmarkClass;
        private String title;
        private Integer percent;

        public Builder() {
        }

        public Builder(Bookmark bookmark) {
            this.id = bookmark.id;
            this.bookId = bookmark.bookId;
            this.group = bookmark.group;
            this.lastUpdate = bookmark.lastUpdate;
            this.xpathStart = bookmark.xpathStart;
            this.bookmarkClass = bookmark.bookmarkClass;
            this.title = bookmark.title;
            this.percent = bookmark.percent;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setGroup(String group) {
            this.group = group;
            return this;
        }

        public Builder setBookmarkClass(String bookmarkClass) {
            this.bookmarkClass = bookmarkClass;
            return this;
        }

        public Builder setXpath(String xpathStart) {
            this.xpathStart = xpathStart;
            return this;
        }

        public Builder setBookId(long bookId) {
            this.bookId = bookId;
            return this;
        }

        public Builder setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
            return this;
        }

        public Builder setPercent(Integer percent) {
            this.percent = percent;
            return this;
        }

        public Bookmark build() {
            return new Bookmark(id, bookId, title, group, bookmarkClass, lastUpdate, xpathStart, percent);
        }

        /**
         * Same effect as setXpath; both overwrite xpathStart.
         */
        public Bookmark.Builder setSelection(String xpathStart) {
            this.xpathStart = xpathStart;
            return this;
        }
    }

    /**
     * Takes the text between the last "/" and the last ".", e.g. "/1/2/3.125" gives 3. A null,
     * dotless or non-numeric value throws inside the try, which logs and returns 0.
     */
    public int getChapterIndex() {
        try {
            return Integer.parseInt(xpathStart.substring(xpathStart.lastIndexOf("/") + 1, xpathStart.lastIndexOf(".")));
        } catch (Exception e) {
            Timber.e("selection not well formed, fileId not found");
            return 0;
        }
    }

    /**
     * Takes everything after the last ".", e.g. "/1/2/3.125" gives 125; with no dot the whole
     * string is parsed, which usually fails and yields 0.
     */
    public int getSecond() {
        try {
            return Integer.parseInt(xpathStart.substring(xpathStart.lastIndexOf(".") + 1));
        } catch (Exception e) {
            Timber.e("selection not well formed, secondInFile not integer");
            return 0;
        }
    }

    /**
     * Calls both parsers, so printing a bookmark with a malformed position also logs errors.
     */
    @Override
    public String toString() {
        return "Bookmark{" +
                "id='" + id + '\'' +
                ", chapter='" + getChapterIndex() + '\'' +
                ", second='" + getSecond() + '\'' +
                ", xpathStart=" + xpathStart +
                ", lastUpdate ='" + lastUpdate + '\'' +
                ", synchronizedWithServer=" + synchronizedWithServer +
                ", title='" + title + '\'' +
                ", group='" + group + '\'' +
                ", bookId='" + bookId + '\'' +
                '}';
    }
}

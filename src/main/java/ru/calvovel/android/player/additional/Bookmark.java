package ru.calvovel.android.player.additional;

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

import org.tinylog.Logger;

import ru.calvovel.catalit.LTTimeUtils;

@DatabaseTable(tableName = Bookmark.TABLE_NAME, daoClass = BookmarkDao.class)
public class Bookmark implements Serializable, Comparable<Bookmark> {

    public static final String TABLE_NAME = "bookmark";

    public static final String COLUMN_ID                      = "id";
    public static final String COLUMN_BOOK_ID                 = "book_id";
    public static final String COLUMN_TITLE                   = "title";
    public static final String COLUMN_GROUP                   = "group";
    public static final String COLUMN_BOOKMARK_CLASS          = "bookmark_class";
    public static final String COLUMN_SYNCHRONIZED_WITH_SERVER = "synchronizedWithServer";
    public static final String COLUMN_MARK_TO_DELETE = "mark_to_delete";
    public static final String COLUMN_LAST_UPDATE = "lastUpdate";
    public static final String COLUMN_XPATH_START = "xpath_start";
    public static final String COLUMN_PERCENT = "percent";

    /**
     * Values for the group column, stored as strings: "0" marks the single last-listened position
     * of a book and "1" marks bookmarks the user placed.
     */
    public static final String GROUP_LAST_LISTEN = "0";
    public static final String GROUP_USER = "1";

    @SerializedName(COLUMN_ID)
    @DatabaseField(columnName = COLUMN_ID, id = true)
    String id;
    /**
     * In JSON the book id travels under the key "art", which is why BookmarkDao parameters use
     * that name.
     */
    @SerializedName("art")
    @DatabaseField(columnName = COLUMN_BOOK_ID)
    long bookId;
    @SerializedName(COLUMN_TITLE)
    @DatabaseField(columnName = COLUMN_TITLE)
    String title;
    @SerializedName(COLUMN_GROUP)
    @DatabaseField(columnName = COLUMN_GROUP)
    String group;
    @SerializedName("class")
    @DatabaseField(columnName = COLUMN_BOOKMARK_CLASS)
    String bookmarkClass;
    /**
     * Kept as the text BookmarkTimeUtil.formatTime produces; getLastUpdate parses it back into a
     * Date each time it is called.
     */
    @SerializedName("last_update")
    @DatabaseField(columnName = COLUMN_LAST_UPDATE)
    String lastUpdate;
    @SerializedName("xpath_start")
    @DatabaseField(columnName = COLUMN_XPATH_START)
    String xpathStart;
    @SerializedName("percent")
    @DatabaseField(columnName = COLUMN_PERCENT)
    Integer percent;
    /**
     * Starts false for every new or built bookmark; BookmarkDao.getNotSynchronizedBookmarks
     * selects rows where this is still false.
     */
    @DatabaseField(columnName = COLUMN_SYNCHRONIZED_WITH_SERVER)
    boolean synchronizedWithServer = false;
    /**
     * Rows with this flag set are left out by BookmarkDao.getBookmarksWithGroup unless the caller
     * asks to include them.
     */
    @DatabaseField(columnName = COLUMN_MARK_TO_DELETE)
    boolean markToDelete = false;

    /**
     * Leaves a no-argument constructor for reflective creation when ORMLite reads rows, while
     * other code must use the public constructors or factories.
     */
    private Bookmark() {
    }

    public Bookmark(String id, long bookId,
                    String title, String group,
                    String bookmarkClass, String lastUpdate, String xpathStart,
                    Integer percent) {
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
     * Unlike Builder(Bookmark), this copy also carries over the synchronizedWithServer and
     * markToDelete flags.
     */
    public Bookmark(final Bookmark bookmark) {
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
     * The parameter order differs from the overload it calls: second comes before chapterIndex
     * here, and chapterIndex is passed on as fileIndex. For example, chapterIndex 2 and second 40
     * give "/1/2/2.40".
     */
    public static Bookmark newInstance(String id, long bookId, String group, int second, int chapterIndex, Date lastUpdate, String title, Integer percent) {
        return newInstance(id, bookId, chapterIndex, second, title, group, lastUpdate, percent);
    }

    public static Bookmark newInstance(
            String id, long bookId, int fileIndex, int secondInFile, String title, String group, Date lastUpdate, Integer percent) {
        Bookmark.Builder builder = new Bookmark.Builder();
        List<String> url = new ArrayList<>();
        url.add("audio");
        // A null or empty id gets a fresh random UUID, so a new bookmark never reaches the
        // database without a primary key.
        String bookmarkId = TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
        builder.setId(bookmarkId)
                .setTitle(title)
                .setBookId(bookId)
                .setGroup(group)
                .setLastUpdate(BookmarkTimeUtil.formatTime(lastUpdate))
                .setSelection(String.format("/1/2/%d.%d", fileIndex, secondInFile))
                .setPercent(percent);
        return builder.build();
    }

    public static Bookmark newInstance(long bookId, int fileIndex, int secondInFile, String title, Integer percent){
        // User bookmarks always go to GROUP_USER, stamped with the current device time.
        return newInstance(bookId, fileIndex, secondInFile, title, GROUP_USER, new Date(), percent);
    }

    private static Bookmark newInstance(long bookId, int fileIndex, int secondInFile, String title, String group, Date lastUpdate, Integer percent) {
        return newInstance(null, bookId, fileIndex, secondInFile, title, group, lastUpdate, percent);
    }

    public static Bookmark newInstanceForLastListen(long bookId, int fileIndex, int secondInFile, Integer percent) {
        return newInstance(bookId, fileIndex, secondInFile, "last_listen_position", GROUP_LAST_LISTEN, new Date(), percent);
    }

    public static Bookmark newInstanceEmptyForLastListen(long bookId) {
        // Position "/1/2/0.0" with a null percent and a lastUpdate at the epoch (Date(0)), so its
        // timestamp is earlier than any bookmark stamped with a current time.
        return newInstance(bookId, 0,0, "last_listen_position", GROUP_LAST_LISTEN, new Date(0), null);
    }

    /**
     * Mutates the given bookmark in place and returns the same instance. Its id, group, title and
     * sync flags are left untouched.
     */
    public static Bookmark updateBookmark(Bookmark bookmark, int chapterIndex, int second, Integer percent) {
        bookmark.xpathStart = String.format(Locale.getDefault(), "/1/2/%d.%d", chapterIndex, second, percent);
        // The timestamp is five seconds before the time LTTimeUtils.getCurrentTime returns.
        bookmark.lastUpdate = BookmarkTimeUtil.formatTime(new Date(LTTimeUtils.getCurrentTime() - TimeUnit.SECONDS.toMillis(5)));
        bookmark.percent = percent;
        return bookmark;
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
     * The builder copies only the data fields, so a bookmark built from it starts with both sync
     * flags false.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Orders by chapter first, then by second within the chapter. For example, "/1/2/2.10" against
     * "/1/2/2.40" gives 10 - 40 = -30. A malformed xpathStart counts as 0 on either axis.
     */
    @Override
    public int compareTo(Bookmark another) {
        int firstIndex = this.getChapterIndex();
        int secondIndex = another.getChapterIndex();
        if (firstIndex - secondIndex == 0) {
                int first = this.getSecond();
                int second = another.getSecond();
                return first - second;
        } else {
            return firstIndex - secondIndex;
        }
    }

    /**
     * Reads the text between the last '/' and the last '.', so "/1/2/3.125" yields 3. A null
     * string, a missing dot or a non-numeric part throws inside the try, is logged, and gives 0.
     */
    public int getChapterIndex() {
        int chapterindex = 0;
        try {
            chapterindex = Integer.parseInt(xpathStart.substring(xpathStart.lastIndexOf("/") + 1, xpathStart.lastIndexOf(".")));
        } catch (Exception e) {
            Logger.error("selection not well formed, fileId not found");
        }
        return chapterindex;
    }

    /**
     * Reads everything after the last '.', so "/1/2/3.125" yields 125. With no dot, lastIndexOf
     * gives -1, the whole string is parsed, parsing fails and 0 is returned.
     */
    public int getSecond() {
        int second = 0;
        try {
            second = Integer.parseInt(xpathStart.substring(xpathStart.lastIndexOf(".") + 1));
        } catch (Exception e) {
            Logger.error("selection not well formed, secondInFile not integer");
        }
        return second;
    }

    @Override
    public String toString() {
        // It calls both parsers, so printing a bookmark with a malformed xpathStart also writes
        // error log entries.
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

    /**
     * Holds the same data fields as Bookmark but not the sync flags. build() always goes through
     * the public constructor, which leaves those flags at false.
     */
    public static class Builder {
        private String id;
        private long bookId;
        private String title;
        private String group;
        private String bookmarkClass;
        private String xpathStart;
        private String lastUpdate;
        private Integer percent;

        public Builder() {
        }

        public Builder(final Bookmark bookmark) {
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
         * Sets the same field as setXpath; the two are interchangeable.
         */
        public Builder setSelection(String xpathStart) {
            this.xpathStart = xpathStart;
            return this;
        }
    }
}

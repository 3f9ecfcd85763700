/*
 * Models one bookmark, kept as Serializable and mapped by Gson to the JSON keys in its
 * annotations. The factories build bookmarks through Builder. Each gets a random UUID, group "1"
 * for user bookmarks or "0" for the last-listened position, a last-update time formatted by
 * formatTime, and a position string of the form /1/2/chapter.second. getChapterIndex and getSecond
 * parse that position back, and compareTo orders bookmarks by the two values. Every instance
 * shares the two static date formats.
 */
package ru.calvovel.catalit.models;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import timber.log.Timber;

public class CatalitBookmark implements Serializable, Comparable<CatalitBookmark> {
    public static final String GROUP_LAST_LISTEN = "0";
    public static final String GROUP_USER = "1";
    /**
     * df writes the last_update text, a local date and time followed by the zone offset.
     */
    private static DateFormat df;
    private static DateFormat df2;
    static {
        df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
        df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    @SerializedName("id")
    String mId;
    @SerializedName("title")
    String mTitle;
    @SerializedName("art")
    long mBookId;
    @SerializedName("last_update")
    String mLastUpdate;
    @SerializedName("xpath_start")
    String mXpathStart;
    @SerializedName("group")
    String mGroup;
    @SerializedName("class")
    String mBookmarkClass;

    /**
     * No-argument constructor for reflection-based creation; every field stays at its default.
     */
    private CatalitBookmark() {
    }

    /**
     * The Date is turned into text by formatTime before delegating, so the stored lastUpdate is
     * always a string.
     */
    public CatalitBookmark(String id, long bookId, String title, String group, String bookmarkClass,
                           Date lastUpdate, String xpathStart) {
        this(id, bookId, title, group, bookmarkClass, formatTime(lastUpdate), xpathStart);
    }

    public CatalitBookmark(String id, long bookId, String title, String group, String bookmarkClass,
                           String lastUpdate, String xpathStart) {
        mId = id;
        mBookId = bookId;
        mTitle = title;
        mGroup = group;
        mBookmarkClass = bookmarkClass;
        mLastUpdate = lastUpdate;
        mXpathStart = xpathStart;
    }

    private static String formatTime(Date date) {
        String ret;
        // From API level 18 up, df.format already yields the offset with a colon, so its output is
        // returned unchanged.
        if (Build.VERSION.SDK_INT < 18) {
            // older platforms format the zone as +HHMM, so insert the colon manually
            final String time = df.format(date);
            // The $ anchor limits the rewrite to the final four digits: a trailing +0300 becomes
            // +03:00.
            ret = time.replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
        } else {
            ret = df.format(date);
        }
        return ret;
    }

    /**
     * Creates a user bookmark in group "1", the GROUP_USER value, stamped with the current time.
     * The xPath argument is stored as the title, and the position is built from chapter and
     * second.
     */
    public static CatalitBookmark newInstance(long artId, int chapter, int second, String xPath) {
        return newInstance(artId, chapter, second, xPath, "1", new Date());
    }

    /**
     * The builder fills id, title, book, group, time and position; the bookmark class is left
     * null.
     */
    private static CatalitBookmark newInstance(long artId, int chapter, int second, String xPath, String group, Date date) {
        final Builder builder = new Builder();
        final String id = UUID.randomUUID().toString();
        List<String> xPaths = new ArrayList<String>();
        xPaths.add("audio");
        // Chapter 3 and second 45 give /1/2/3.45, which getChapterIndex reads back as 3 and
        // getSecond as 45.
        final String xpath = String.format("/1/2/%d.%d", chapter, second);
        builder.setId(id)
                .setTitle(xPath)
                .setBookId(artId)
                .setGroup(group)
                .setLastUpdate(formatTime(date))
                .setXpath(xpath);
        return builder.build();
    }


    /**
     * Builds a bookmark in group "0", the GROUP_LAST_LISTEN value, titled last_listen_position.
     */
    public static CatalitBookmark newInstanceForLastListen(long artId, int chapter, int second) {
        return newInstance(artId, chapter, second, "last_listen_position", "0", new Date());
    }

    public static CatalitBookmark newInstanceEmptyForLastListen(long artId) {
        // Gives position /1/2/0.0 and a time of Date(0), the epoch, the earliest possible
        // timestamp.
        return newInstance(artId, 0, 0, "last_listen_position", "0", new Date(0));
    }


    private static Date parseTime(String lastUpdate) {
        Date result;
        try {
            result = df2.parse(lastUpdate);
        } catch (ParseException e) {
            Timber.e("error when parse bookmarkTime", e);
            result = new Date();
        }
        return result;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public long getBookId() {
        return mBookId;
    }

    public void setBookId(long bookId) {
        mBookId = bookId;
    }

    public String getLastUpdate() {
        return mLastUpdate;
    }

    public String getXpathStart() {
        return mXpathStart;
    }

    public String getGroup() {
        return mGroup;
    }

    public String getBookmarkClass() {
        return mBookmarkClass;
    }

    /**
     * Returns a builder holding copies of every field, so a changed bookmark can be built without
     * touching this one.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public int compareTo(CatalitBookmark other) {
        final int a = getChapterIndex() - other.getChapterIndex();
        if (a == 0) {
            return getSecond() - other.getSecond();
        }
        return a;
    }

    public int getChapterIndex() {
        try {
            // Takes the text between the last '/' and the last '.', so /1/2/3.45 gives 3. A null
            // position, a missing '.' or a non-number throws, and the result falls back to 0.
            final String substringAfterAudio = mXpathStart.substring(mXpathStart.lastIndexOf("/") + 1, mXpathStart.lastIndexOf("."));
            return Integer.valueOf(substringAfterAudio);
        } catch (Exception e) {
            Timber.e("selection not well formed, fileId not found");
            return 0;
        }
    }

    public int getSecond() {
        try {
            // Takes everything after the last '.', so /1/2/3.45 gives 45. With no '.', the whole
            // string is parsed, which fails and returns 0.
            final String substringAfterAudioUntilDot = mXpathStart.substring(mXpathStart.lastIndexOf(".") + 1);
            return Integer.valueOf(substringAfterAudioUntilDot);
        } catch (Exception e) {
            Timber.e("selection not well formed, secondInFile not integer");
            return 0;
        }
    }

    @Override
    public String toString() {
        return "Bookmark{" +
                "id='" + mId + '\'' +
                ", chapter='" + getChapterIndex() + '\'' +
                ", second='" + getSecond() + '\'' +
                ", selection=" + mXpathStart +
                ", lastUpdate ='" + mLastUpdate + '\'' +
                ", title='" + mTitle + '\'' +
                ", group='" + mGroup + '\'' +
                ", bookId='" + mBookId + '\'' +
                '}';
    }

    /**
     * Mutable collector for the seven bookmark fields. build() passes them to the String-time
     * constructor, so lastUpdate must already be formatted text.
     */
    public static class Builder {
        private String mId;
        private String mTitle;
        private long mBookId;
        private String mLastUpdate;
        private String mXpathStart;
        private String mGroup;
        private String mBookmarkClass;

        public Builder() {
        }

        public Builder(CatalitBookmark bookmark) {
            mId = bookmark.mId;
            mBookId = bookmark.mBookId;
            mGroup = bookmark.mGroup;
            mLastUpdate = bookmark.mLastUpdate;
            mXpathStart = bookmark.mXpathStart;
            mBookmarkClass = bookmark.mBookmarkClass;
            mTitle = bookmark.mTitle;
        }

        public Builder setId(String id) {
            mId = id;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setGroup(String group) {
            mGroup = group;
            return this;
        }

        public Builder setBookmarkClass(String bookmarkClass) {
            mBookmarkClass = bookmarkClass;
            return this;
        }

        public Builder setXpath(String xpathStart) {
            mXpathStart = xpathStart;
            return this;
        }

        public Builder setBookId(long bookId) {
            mBookId = bookId;
            return this;
        }

        public Builder setLastUpdate(String lastUpdate) {
            mLastUpdate = lastUpdate;
            return this;
        }

        public CatalitBookmark build() {
            return new CatalitBookmark(mId, mBookId, mTitle, mGroup, mBookmarkClass, mLastUpdate, mXpathStart);
        }

        /**
         * Has the same effect as setXpath; both write the position field.
         */
        public Builder setSelection(String xpathStart) {
            mXpathStart = xpathStart;
            return this;
        }
    }
}

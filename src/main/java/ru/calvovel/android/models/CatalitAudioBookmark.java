/*
 * Holds one audio bookmark in the server's JSON form via Gson. The constructor turns a Date, a
 * chapter number and a second offset into the string fields the server uses. Getters parse those
 * strings back, and compareTo orders bookmarks by chapter, then by second.
 */
package ru.calvovel.android.models;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class CatalitAudioBookmark implements Comparable<CatalitAudioBookmark> {

    /**
     * Group codes: "1" is a user bookmark and "0" the last-listened position.
     */
    public static final String GROUP_USER = "1";
    public static final String GROUP_LAST_LISTEN = "0";

    private @SerializedName("id")String mId;
    private @SerializedName("title")String mTitle;
    private @SerializedName("group")String mGroup;
    private @SerializedName("last_update")String mLastUpdate;
    /**
     * Chapter index sent under the "file" key.
     */
    private @SerializedName("file")int mChapter;
    private @SerializedName("filename")String mChapterName;
    /**
     * Start offset in whole seconds, kept as a string.
     */
    private @SerializedName("time_start")String mTimeStart;
    private @SerializedName("time_end")String mTimeEnd;
    private @SerializedName("percent")String mPercent;


    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");


    /**
     * No SerializedName annotation; it is filled by the constructor or setBookId.
     */
    private long mBookId;

    private static DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
    private static DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public CatalitAudioBookmark(String id, long bookId, String title, String group,
                                Date lastUpdate, String chapterName, int chapter, int positionSecond, Float percent) {
        mId = id;
        mBookId = bookId;
        mTitle = title;
        mGroup = group;
        mLastUpdate = formatTime(lastUpdate);
        mChapter = chapter;
        mChapterName = chapterName;
        mTimeStart = String.valueOf(positionSecond);
        // Only user bookmarks get an end time equal to the start; last-listen entries leave
        // time_end null.
        if (GROUP_USER.equals(group)) {
            mTimeEnd = String.valueOf(positionSecond);
        }
        // Two decimals with a dot separator, e.g. 12.345f becomes "12.35"; a null percent stays
        // null.
        mPercent = percent == null ? null : String.format(Locale.US, "%.2f", percent);
    }

    /**
     * On API levels below 18 the offset comes out without a colon, so the regex rewrites a
     * trailing "+0300" to "+03:00".
     */
    private static String formatTime(Date date) {
        if (Build.VERSION.SDK_INT < 18) {
            return df.format(date).replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
        } else {
            return df.format(date);
        }
    }

    /**
     * On a parse failure the epoch (new Date(0)) is returned instead of null.
     */
    private static Date parseTime(String time) {
        try {
            return df.parse(time);
        } catch (ParseException e) {
            Timber.e(e, "error when parse bookmarkTime");
        }
        return new Date(0);
    }


    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }


    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Parsed on each call; a value in another format yields the epoch.
     */
    public Date getLastUpdate() {
        return parseTime(mLastUpdate);
    }

    public long getBookId() {
        return mBookId;
    }

    public void setBookId(long bookId) {
        this.mBookId = bookId;
    }

    /**
     * Parses the stored string, so it needs a non-null percent; Float.parseFloat throws on null.
     */
    public Float getPercent() {
        return Float.parseFloat(mPercent);
    }

    public String getGroup() {
        return mGroup;
    }

    @Override
    public int compareTo(CatalitAudioBookmark other) {
        int res = getChapterIndex() - other.getChapterIndex();

        if (res == 0) {
            res = getSecond() - other.getSecond();
        }
        return res;
    }

    public int getChapterIndex() {
        return mChapter;
    }

    /**
     * Null or non-numeric start times read as 0.
     */
    public int getSecond() {
        try {
            return Integer.parseInt(mTimeStart);
        } catch (Exception e) {
            return 0;
        }
    }
}

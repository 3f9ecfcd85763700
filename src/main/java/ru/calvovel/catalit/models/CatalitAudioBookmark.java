/*
 * Gson model of an audio bookmark with id, title, group, chapter number and name, start time and
 * percent, most of them held as text. The constructor converts a Date and a Float into those text
 * forms. The getters parse them back, falling back to the current time for a bad date and to 0 for
 * a bad start second. compareTo orders bookmarks by chapter, then by start second.
 */
package ru.calvovel.catalit.models;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class CatalitAudioBookmark implements Serializable, Comparable<CatalitAudioBookmark> {


    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    private long mBookId;

    /**
     * date format yyyy-MM-dd'T'HH:mm:ssZZZZZ
     */
    @SerializedName("last_update")
    private String mLastUpdate;

    /**
     * Text with two decimals: 42.5f is stored as "42.50", and null means no percent.
     */
    @SerializedName("percent")
    private String mPercent;

    @SerializedName("group")
    private String mGroup;

    @SerializedName("file")
    private int mChapter;

    @SerializedName("filename")
    private String mChapterName;

    /**
     * Start position in seconds as text, parsed back by getSecond; the constructor never sets
     * mTimeEnd.
     */
    @SerializedName("time_start")
    private String mTimeStart;

    @SerializedName("time_end")
    private String mTimeEnd;

    public CatalitAudioBookmark(String bookmarkId, long bookUUID, String bookmarkTitle, String group,
                                Date bookmarkTime, String chapterName, int chapterNumber, int position, Float percent) {
        mId = bookmarkId;
        mBookId = bookUUID;
        mTitle = bookmarkTitle;
        mGroup = group;
        mLastUpdate = formatTime(bookmarkTime);
        mChapter = chapterNumber;
        mChapterName = chapterName;
        mTimeStart = String.valueOf(position);
        // Locale.US keeps a dot as the decimal separator, so getPercent's Float.parseFloat can
        // read the value back; a locale using commas would produce "42,50".
        if (percent != null)
            mPercent = String.format(Locale.US, "%.2f", percent);
        else
            mPercent = null;

    }

    // For user libraries
    public static final String GROUP_USER = "1";
    // For last listen position
    public static final String GROUP_LAST_LISTEN = "0";
    private static DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
    private static DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    private static String formatTime(Date lastUpdate) {
        // Below API 18 a colon is inserted into the offset, turning +0300 into +03:00.
        if (Build.VERSION.SDK_INT < 18) {
            return df.format(lastUpdate).replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
        } else {
            return df.format(lastUpdate);
        }
    }

    private static Date parseTime(String bookmarkTime) {
        // A missing value, such as one absent from the JSON, yields the current time, and
        // unparseable text does the same below.
        if (bookmarkTime == null)
            return new Date();
        try {
            return df.parse(bookmarkTime);

        } catch (ParseException e) {
            Timber.e(e, "error when parse bookmarkTime");
            return new Date();
        }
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

    public Date getLastUpdate() {
        return parseTime(mLastUpdate);
    }

    public long getBookId() {
        return mBookId;
    }

    public void setBookId(long bookId) {
        mBookId = bookId;
    }

    public Float getPercent() {
        if (mPercent == null)
            return null;
        // Text that is not a number makes parseFloat throw NumberFormatException to the caller.
        return Float.parseFloat(mPercent);
    }

    public String getGroup() {
        return mGroup;
    }

    @Override
    public int compareTo(CatalitAudioBookmark another) {
        // For example, chapter 1 at second 300 sorts before chapter 2 at second 5.
        int chapterDiff = this.getChapterIndex() - another.getChapterIndex();

        if (chapterDiff == 0)
            return this.getSecond() - another.getSecond();
        else
            return chapterDiff;
    }

    public int getChapterIndex() {
        return mChapter;
    }

    public int getSecond() {
        try {
            // Null or non-numeric text, including a fractional value like "12.5", makes parseInt
            // throw, and the method then returns 0.
            return Integer.parseInt(mTimeStart);
        } catch (Exception ignored) {

        }
        return 0;
    }
}

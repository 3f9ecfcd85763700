/*
 * Models an audiobook bookmark mapped to JSON through Gson SerializedName keys, keeping most
 * values as strings and converting them when read. The constructor formats a Date with the
 * ISO-style pattern and turns numbers into strings. getLastUpdate, getPercent and getSecond parse
 * them back, with fallbacks for bad input. compareTo orders bookmarks by chapter, then by start
 * second, so sorting gives playback order. The date formatters are static and shared by all
 * instances.
 */
package ru.calvovel.android.network.models;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.logger.Logger;

public class CatalitAudioBookmark implements Comparable<CatalitAudioBookmark> {
    /**
     * Group codes compared against the group field; in the constructor only GROUP_USER gets a
     * timeEnd.
     */
    public static final String GROUP_LAST_LISTEN = "0";
    public static final String GROUP_USER = "1";

    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Public and without SerializedName, so Gson maps it under its own field name.
     */
    public long bookId;

    @SerializedName("id")
    private String id;
    @SerializedName("group")
    private String group;
    @SerializedName("last_update")
    private String lastUpdate;
    @SerializedName("title")
    private String title;
    /**
     * The JSON key "file" carries the chapter index.
     */
    @SerializedName("file")
    private int chapterIndex;
    @SerializedName("filename")
    private String chapterName;
    @SerializedName("time_start")
    private String timeStart;
    @SerializedName("time_end")
    private String timeEnd;
    @SerializedName("percent")
    private String percent;

    public CatalitAudioBookmark(String id, long bookId, String title, String group, Date dateTime, String chapterName, int chapterId, int seconds, Float percent) {
        this.id = id;
        this.bookId = bookId;
        this.title = title;
        this.group = group;
        this.lastUpdate = isoDateFormat.format(dateTime);
        this.chapterIndex = chapterId;
        this.chapterName = chapterName;
        this.timeStart = String.valueOf(seconds);
        // For other groups timeEnd stays null; for a user bookmark start and end are the same
        // second, so 75 gives "75" for both.
        if (GROUP_USER.equals(group)) {
            this.timeEnd = String.valueOf(seconds);
        }
        // Locale.US fixes a dot as the decimal separator so Float.parseFloat in getPercent can
        // read it back; for example, 0.5f is stored as "0.50".
        this.percent = percent == null ? null : String.format(Locale.US, "%.2f", percent);
    }

    public long getBookId() {
        return bookId;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    /**
     * Falls back to the epoch (new Date(0)) when lastUpdate cannot be parsed, so a bad value never
     * reads as the newest.
     */
    public Date getLastUpdate() {

        String dateTime = lastUpdate;

        Date date;
        try {
            date = isoDateFormat.parse(dateTime);
        } catch (ParseException e) {
            Logger logger = KoinJavaComponent.get(Logger.class);
            logger.e(e, "error when parse bookmarkTime");
            date = new Date(0);
        }

        return date;
    }

    public Float getPercent() {
        // A missing percent reads as 0, while a stored value that is not a number makes parseFloat
        // throw NumberFormatException.
        return percent == null ? 0f : Float.parseFloat(percent);
    }

    public int getSecond() {
        int retVal = 0;
        try {
            // Any parse failure, including a null or non-integer timeStart, leaves the result at 0
            // without logging.
            retVal = Integer.parseInt(timeStart);
        } catch (Exception e) {
        }
        return retVal;
    }

    public String getTitle() {
        return title;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "CatalitAudioBookmark{"
                + "mId='" + id + '\''
                + ", mGroup='" + group + '\''
                + ", mLastUpdate='" + lastUpdate + '\''
                + ", mBookId=" + bookId
                + ", mTitle='" + title + '\''
                + ", mChapter=" + chapterIndex
                + ", mChapterName='" + chapterName + '\''
                + ", mTimeStart='" + timeStart + '\''
                + ", mTimeEnd='" + timeEnd + '\''
                + ", mPercent='" + percent + '\''
                + '}';
    }

    @Override
    public int compareTo(CatalitAudioBookmark o) {
        // For example, chapter 1 against chapter 3 gives -2, and equal chapters at 30 and 90
        // seconds give -60, so the earlier position sorts first.
        int retVal = getChapterIndex() - o.getChapterIndex();
        if (retVal == 0) {
            retVal = getSecond() - o.getSecond();
        }
        return retVal;
    }
}

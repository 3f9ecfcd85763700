/*
 * Base record for a reading mark on a book (a position, bookmark or quote, told apart by mGroup),
 * with OrmLite column names and Gson JSON names on its fields. Percent is kept as a string and
 * rounded to an int when read. The last-update time is a string that is either stamped from the
 * current time at construction or supplied by the caller. The synced and deleted flags are
 * transient, so Gson and Java serialization skip them, while their DatabaseField annotations give
 * them local columns.
 */
package ru.calvovel.android.models;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import ru.calvovel.android.reader.utils.Utils;
import ru.calvovel.android.core.utils.LTTimeUtils;

import timber.log.Timber;

public class BaseSelectionNote implements Serializable {

    public static final String COLUMN_ID = "_id";
    public static final String SELECTION_TITLE = "title";
    public static final String SELECTION_GROUP = "group";
    public static final String SELECTION_HUB_ID = "hub_id";
    public static final String SELECTION_PERCENT = "percent";
    public static final String SELECTION_LAST_UPDATE = "last_update";
    public static final String COLUMN_SYNCED = "on_server";

    /**
     * mGroup values tested by isPosition, isBookmark and isQuote.
     */
    public static final int POSITION = 0;
    public static final int BOOKMARK = 1;
    public static final int QUOTE = 3;

    public static final String COLUMN_DELETED = "deleted";

    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Locale.US keeps digits and signs ASCII regardless of the device locale.
     */
    private static DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);

    private static DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_ID, id = true)
    public String mId;

    @SerializedName("title")
    @DatabaseField(columnName = SELECTION_TITLE)
    public String mTitle;

    @SerializedName("group")
    @DatabaseField(columnName = SELECTION_GROUP)
    public int mGroup;

    /**
     * JSON "hub_id" and column hub_id. getHubId and setBookId read and write this same field.
     */
    @SerializedName("hub_id")
    @DatabaseField(columnName = SELECTION_HUB_ID)
    public long mBookId;

    @SerializedName("percent")
    @DatabaseField(columnName = SELECTION_PERCENT)
    private String percent;

    @SerializedName("last_update")
    @DatabaseField(columnName = SELECTION_LAST_UPDATE)
    public String lastUpdate;

    /**
     * Transient excludes the flag from the JSON exchanged with the server; it only tracks local
     * sync state.
     */
    @DatabaseField(columnName = COLUMN_SYNCED)
    public transient boolean synchronizedWithServer = false;

    @DatabaseField(columnName = COLUMN_DELETED)
    private transient boolean deleted = false;

    public BaseSelectionNote() {
    }

    public BaseSelectionNote(String id, long hubId, String title, int group, int percent) {
        this.mId = id;
        this.mBookId = hubId;
        this.mTitle = title;
        this.mGroup = group;
        this.lastUpdate = Utils.getDate(LTTimeUtils.getCurrentTime());
        // Stored as text so server values such as "42.5" round-trip unchanged.
        this.percent = "" + percent;
    }

    /**
     * Keeps a caller-supplied timestamp, for example one received from the server, instead of
     * stamping the current time.
     */
    public BaseSelectionNote(String id, long hubId, String title, int group, int percent, String lastUpdate) {
        this.mId = id;
        this.mBookId = hubId;
        this.mTitle = title;
        this.mGroup = group;
        this.lastUpdate = lastUpdate;
        this.percent = "" + percent;
    }

    /**
     * Locally created notes get a random UUID id.
     */
    public BaseSelectionNote(long hubId, String title, int group, int percent) {
        this(UUID.randomUUID().toString(), hubId, title, group, percent);
    }

    /**
     * Below API 18 the five-letter zone pattern yields an offset without a colon, such as +0300.
     * The regex rewrites the last four digits into +03:00 to match later API levels.
     */
    private static String formatTime(Date date) {
        if (Build.VERSION.SDK_INT < 18) {
            return df.format(date).replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
        } else {
            return df.format(date);
        }
    }

    /**
     * On a malformed string it logs and returns the current time instead of throwing, so callers
     * cannot tell bad input from "now".
     */
    private static Date parseTime(String timeStr) {
        try {
            return df.parse(timeStr);
        } catch (ParseException e) {
            Timber.e("error when parse bookmarkTime", e);
            return new Date();
        }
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

    public String getLastUpdate() {
        return lastUpdate;
    }

    public long getHubId() {
        return mBookId;
    }

    public void setBookId(long bookId) {
        this.mBookId = bookId;
    }

    /**
     * Parses the string and rounds half up: "42.5" gives 43 and "42.4" gives 42. It throws
     * NumberFormatException for non-numeric text and NullPointerException if percent was never
     * set.
     */
    public int getPercent() {
        return Math.round(Float.parseFloat(percent));
    }

    public int getGroup() {
        return mGroup;
    }

    public void setGroup(int group) {
        this.mGroup = group;
    }

    public String getLastUpdated() {
        return lastUpdate;
    }

    /**
     * Writes the same field as setSynchronizedWithServer.
     */
    public void setSynchronized(boolean isSynchronized) {
        this.synchronizedWithServer = isSynchronized;
    }

    public void setPercent(String percentStr) {
        this.percent = percentStr;
    }

    public void setLastUpdate(String lastUpdateStr) {
        this.lastUpdate = lastUpdateStr;
    }

    public boolean isPosition() {
        return mGroup == POSITION;
    }

    public boolean isBookmark() {
        return mGroup == BOOKMARK;
    }

    public boolean isQuote() {
        return mGroup == QUOTE;
    }

    /**
     * Marks the note as deleted locally; the flag is transient, so it is never sent in JSON.
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isSynchronized() {
        return synchronizedWithServer;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setSynchronizedWithServer(boolean synchronizedWithServer) {
        this.synchronizedWithServer = synchronizedWithServer;
    }

}

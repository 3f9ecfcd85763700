/*
 * Base record for a reading mark in a book: a string id, the book id, a group code that tells a
 * position, bookmark or quote apart, a last-update timestamp and a progress percent. The
 * persistent fields map to JSON keys, while the synchronized and deleted flags are transient, so
 * neither Gson nor Java serialization carries them and they reset to false after a round trip. The
 * percent is kept as the raw string and parsed on demand by getPercent.
 */
package ru.calvovel.android.core.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

import ru.calvovel.android.core.utils.DateUtilsKt;
import ru.calvovel.android.core.utils.LTTimeUtils;

public class BaseSelectionNote implements Serializable {
    /**
     * Group codes compared by isPosition, isBookmark and isQuote; value 2 is not given a name.
     */
    public static final int POSITION = 0;
    public static final int BOOKMARK = 1;
    public static final int QUOTE = 3;

    @SerializedName("id") @NonNull public String mId;
    @SerializedName("hub_id") public long mBookId;
    @SerializedName("group") public int mGroup;
    @SerializedName("last_update") @NonNull public String lastUpdate;
    /**
     * Stored as text because the JSON value may be an integer or a decimal string.
     */
    @SerializedName("percent") private String percent;

    static {
        new DecimalFormat("0.00");
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    public transient boolean synchronizedWithServer = false;
    public transient boolean deleted = false;

    /**
     * A new note gets a random UUID as its id and the current time as its last update.
     */
    public BaseSelectionNote(long bookId, int group, int percent) {
        this(UUID.randomUUID().toString(), bookId, group, percent);
    }

    public BaseSelectionNote(String id, long bookId, int group, int percent) {
        mId = id;
        mBookId = bookId;
        mGroup = group;
        lastUpdate = DateUtilsKt.getDate(LTTimeUtils.getCurrentTime());
        this.percent = String.valueOf(percent);
    }

    public BaseSelectionNote(String id, long bookId, int group, int percent, String lastUpdate) {
        mId = id;
        mBookId = bookId;
        mGroup = group;
        this.lastUpdate = lastUpdate;
        this.percent = String.valueOf(percent);
    }

    public BaseSelectionNote(String id, long bookId, int group, String percent, String lastUpdate) {
        mId = id;
        mBookId = bookId;
        mGroup = group;
        this.lastUpdate = lastUpdate;
        this.percent = percent;
    }

    public int getGroup() {
        return mGroup;
    }

    /**
     * Tries an integer first and then a float, rounded. For example, "42" gives 42, "42.6" gives
     * 43, and null or "abc" gives 0.
     */
    public int getPercent() {
        if (percent == null) return 0;
        try {
            return Integer.parseInt(percent);
        } catch (NumberFormatException e) {
            try {
                return Math.round(Float.parseFloat(percent));
            } catch (NumberFormatException es) {
                return 0;
            }
        }
    }

    @Deprecated
    @Nullable
    public String getPercentAsString() {
        return percent;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getLastUpdated() {
        return lastUpdate;
    }

    public boolean isBookmark() {
        return mGroup == BOOKMARK;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isPosition() {
        return mGroup == POSITION;
    }

    public boolean isQuote() {
        return mGroup == QUOTE;
    }

    public boolean isSynchronized() {
        return synchronizedWithServer;
    }

    public void setBookId(long bookId) {
        this.mBookId = bookId;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setGroup(int group) {
        mGroup = group;
    }

    public void setId(@NonNull String id) {
        this.mId = id;
    }

    public void setLastUpdate(@NonNull String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * String.valueOf turns a null Integer into the text "null", and getPercent later reads that
     * text as 0.
     */
    public void setPercent(final Integer percent) {
        this.percent = String.valueOf(percent);
    }

    public void setSynchronized(boolean synchronizedWithServer) {
        this.synchronizedWithServer = synchronizedWithServer;
    }

    public String getId() {
        return mId;
    }

    /**
     * Returns the book id under the name of its JSON key, "hub_id".
     */
    public long getHubId() {
        return mBookId;
    }
}

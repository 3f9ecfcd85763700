/*
 * Models one news item or push message. Gson fills it from JSON, and ORMLite stores it in the News
 * table, keyed by the internal id. The TAG_ and SOURCE_TYPE_ constants are string keys and values,
 * while getType turns the short raw type code into the Type enum. The opened flag is kept as an
 * int, with 1 meaning viewed.
 */
package ru.calvovel.android.core.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.calvovel.android.core.db.dao.SelectionDao;

@DatabaseTable(tableName = News.TABLE_NAME, daoClass = SelectionDao.class)
public class News {
    /**
     * Push channel names and message keys; only their string values matter, and none of them is
     * read within this class.
     */
    public static final String LISTEN_CHANNEL = "android-push-listen";
    public static final String READ_CHANNEL = "android-push-read";
    public static final String VALUE_PUSH = "push";
    public static final String TAG_NAME = "name";
    public static final String TAG_SUBJECT = "subject";
    public static final String TAG_ID = "id";
    public static final String TAG_OBJ_ID = "obj_id";
    public static final String TAG_NEW_BOOK = "new_book";
    public static final String TAG_SOURCE_TYPE = "source_type";
    public static final String TAG_TYPE = "type";
    public static final String TAG_MEM = "mem";
    public static final String TAG_MEM_AUDIO = "audio";
    public static final String TAG_RELEASE_FILE = "release_file";
    public static final String TAG_AUTHOR_NAME_RODIT = "author-name-rodit";
    public static final String TAG_AUTHOR_NAME_VINIT = "author-name-vinit";
    public static final String TAG_TEXT = "text";
    public static final String TAG_MESSAGE = "message";
    public static final String TAG_ENGINE = "engine";
    public static final String TAG_ARTS = "arts";
    public static final String TAG_ENGINE_CHANNEL = "engine_channel";
    public static final String SOURCE_TYPE_AUTO = "auto";
    public static final String SOURCE_TYPE_POSREDNIK = "posrednik";
    public static final String SOURCE_TYPE_RAISIN = "raisin";
    public static final String SOURCE_TYPE_HANDMADE = "handmade";
    public static final String SOURCE_TYPE_URGENT_MESSAGE = "urgent_message";
    public static final String TAG_BEGINNING_SALES = "beginning-sales";
    public static final String TAG_LIBRARY = "lit_news";
    public static final String TAG_SPAM_PACK_ID = "spam_pack_id";
    public static final String TAG_FORCED_MESSAGE = "forced-message";

    /**
     * Column names used by the DatabaseField annotations below; COLUMN_SPECIAL names no field in
     * this class.
     */
    public static final String COLUMN_NEWS_ID = "_id";
    public static final String COLUMN_URL = "news_url";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_TEXT = "text";
    public static final String COLUMN_OPENED = "opened";
    public static final String COLUMN_TICKET_ID = "ticket_id";
    public static final String COLUMN_SPAM_PACK_ID = "spam_pack_id";
    @Deprecated
    public static final String COLUMN_SPECIAL = "special";
    public static final String TABLE_NAME = "News";
    /**
     * Has no SerializedName, so Gson matches the JSON key url, which is the field name.
     */
    @DatabaseField(columnName = COLUMN_URL)
    public String url;
    @SerializedName(value = "date")
    @DatabaseField(columnName = COLUMN_DATE)
    public String date;
    @SerializedName("type")
    @DatabaseField(columnName = COLUMN_TYPE)
    public String type;
    @SerializedName("text")
    @DatabaseField(columnName = COLUMN_TEXT)
    public String text;
    /**
     * Stored as an int; isAlreadyViewed treats only 1 as viewed.
     */
    @SerializedName("opened")
    @DatabaseField(columnName = COLUMN_OPENED)
    private int alreadyViewed;

    @SerializedName("ticket_id")
    @DatabaseField(columnName = COLUMN_TICKET_ID)
    public long ticketId;

    @SerializedName("spam_pack_id")
    @DatabaseField(columnName = COLUMN_SPAM_PACK_ID)
    public String spamPackId;

    /**
     * Primary key, read from the JSON key internal_id; getId and getObjectId both return it.
     */
    @SerializedName("internal_id")
    @DatabaseField(columnName = COLUMN_NEWS_ID, id = true)
    public String object_id;

    public String getId() {
        return object_id;
    }

    public String getRawType() {
        return type;
    }

    /**
     * Maps the raw code to the enum: a to AUTHOR, ad to AD, b to BOOK and c to COLLECTION. A null
     * code or any other code, including a different case such as B, gives UNKNOWN.
     */
    public Type getType() {
        if (type == null) {
            return Type.UNKNOWN;
        }
        switch (type) {
            case "a":
                return Type.AUTHOR;
            case "ad":
                return Type.AD;
            case "b":
                return Type.BOOK;
            case "c":
                return Type.COLLECTION;
            default:
                return Type.UNKNOWN;
        }
    }

    public String getDate() {
        return date;
    }

    public String getObjectId() {
        return object_id;
    }

    public String getText() {
        return text;
    }

    public long getTicketId() {
        return ticketId;
    }

    public String getUrl() {
        return url;
    }

    public String getSpamPackId() {
        return spamPackId;
    }

    public boolean isAlreadyViewed() {
        return alreadyViewed == 1;
    }

    /**
     * Takes the raw int, so pass 1 to mark the item viewed; any other value reads as not viewed.
     */
    public void setAlreadyViewed(int alreadyViewed) {
        this.alreadyViewed = alreadyViewed;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setObjectId(String object_id) {
        this.object_id = object_id;
    }
    /**
     * Changes the raw code that getType maps again on each call.
     */
    public void setType(String type) { this.type = type;}


    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }

    public void setSpamPackId(String spamPackId) {
        this.spamPackId = spamPackId;
    }

    /**
     * UNKNOWN covers a null or unrecognised raw type.
     */
    public enum Type {
        BOOK, AUTHOR, COLLECTION, AD, UNKNOWN
    }
}

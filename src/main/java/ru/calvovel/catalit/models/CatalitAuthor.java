package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.simpleframework.xml.Root;

/**
 * Class representing author
 */
@Root(name = "author", strict = false)
@DatabaseTable(tableName = CatalitAuthor.TABLE_NAME)
public class CatalitAuthor {
    /**
     * Role string constants, kept apart from the numeric TYPE_ codes that mType holds.
     */
    public static final String ROLE_AUTHOR = "author";
    public static final String ROLE_TRANSLATOR = "translator";
    /**
     * name of the db table
     */
    public static final String TABLE_NAME = "Authors";
    /**
     * name of the db table column for author id
     */
    public static final String COLUMN_AUTHOR_ID = "_id";
    /**
     * name of the db table column for author full name
     */
    public static final String COLUMN_FULL_NAME = "full_name";
    /**
     * name of the db table column for author role
     */
    public static final String COLUMN_ROLE = "role";

    /**
     * type of author
     * 0 - реальный автор
     */
    public static final int TYPE_AUTHOR = 0;
    /**
     * name of the db table column with author type
     */
    public static final String COLUMN_TYPE = "type";
    /**
     * name of the db table column last update
     */
    public static final String COLUMN_LAST_UPDATE = "last_update";
    /**
     * name of the db table column firstname
     */
    public static final String COLUMN_FIRST_NAME = "first_name";
    /**
     * name of the db table column middlename
     */
    public static final String COLUMN_MIDDLE_NAME = "middle_name";
    /**
     * name of the db table column lastname
     */
    public static final String COLUMN_LAST_NAME = "last_name";
    /**
     * name of the db table column for lastRodit
     */
    public static final String COLUMN_LAST_RODIT = "last_rodit";
    /**
     * name of the db table column for fullRodit
     */
    public static final String COLUMN_FULL_RODIT = "full_rodit";
    /**
     * name of the db table column with photoURL
     */
    public static final String COLUMN_PHOTO_URL = "photo_url";
    /**
     * name of the db table column with level
     */
    public static final String COLUMN_LVL = "level";
    /**
     * name of the db table column with revews number
     */
    public static final String COLUMN_REVIEWS_N = "reviews_n";
    /**
     * name of the db table column with description as html
     */
    public static final String COLUMN_DESCRIPTION_HTML = "description_html";

    /**
     * Numeric author type codes as stored in mType; the values are not contiguous, so match on the
     * constant, never on a range.
     */
    public static final int TYPE_TRANSLATOR = 1;
    public static final int TYPE_AGENT = 2;
    public static final int TYPE_PAINTER = 3;
    public static final int TYPE_COMPILER = 4;

    public static final int TYPE_NARRATOR = 5;
    public static final int TYPE_READER = 6;
    public static final int TYPE_ARTIST = 7;
    public static final int TYPE_MANUFACTURER = 8;

    public static final int TYPE_EDITOR = 9;
    public static final int TYPE_ACTOR = 10;
    public static final int TYPE_DIRECTOR = 11;
    public static final int TYPE_PRODUCER = 15;
    public static final int TYPE_COMPOSER = 19;
    public static final int TYPE_SOUND = 23;
    public static final int TYPE_SCRIPT = 27;
    /**
     * author id
     */
    @DatabaseField(columnName = CatalitAuthor.COLUMN_AUTHOR_ID, id = true)
    @SerializedName("id")
    private String mAuthorId;
    /**
     * hidden author flag
     */
    @SerializedName("disabled")
    private int disabled;

    /**
     * Same field as getmAuthorId; both getters return the raw id, which may be null before the
     * object is filled.
     */
    public String getAuthorId() {
        return mAuthorId;
    }

    public void setAuthorId(String mAuthorId) {
        this.mAuthorId = mAuthorId;
    }

    /**
     * full name of author
     */
    @DatabaseField(columnName = CatalitAuthor.COLUMN_FULL_NAME)
    @SerializedName("full_name")
    private String mFullName;
    /**
     * photo url
     */
    @DatabaseField(columnName = CatalitAuthor.COLUMN_PHOTO_URL)
    @SerializedName("img")
    private String mUrl;

    /**
     * last update of author
     */
    @DatabaseField(columnName = CatalitAuthor.COLUMN_LAST_UPDATE)
    @SerializedName("last_update")
    private String mLastUpdate;


    /**
     * firstName of author
     */
    @DatabaseField(columnName = CatalitAuthor.COLUMN_FIRST_NAME)
    @SerializedName("first_name")
    private String mFirstName;

    /**
     * middle_name of author
     */
    @DatabaseField(columnName = CatalitAuthor.COLUMN_MIDDLE_NAME)
    @SerializedName("middle_name")
    private String mMiddleName;

    /**
     * lastName of author
     */
    @DatabaseField(columnName = CatalitAuthor.COLUMN_LAST_NAME)
    @SerializedName("last_name")
    private String mLastName;

    /**
     * author type
     */
    @DatabaseField(columnName = CatalitAuthor.COLUMN_TYPE)
    @SerializedName("type")
    private int mType;
    /**
     * author last rodit name
     */
    @DatabaseField(columnName = COLUMN_LAST_RODIT)
    @SerializedName("last-rodit")
    private String mLastRodit;
    /**
     * author full rodit name
     */
    @DatabaseField(columnName = COLUMN_FULL_RODIT)
    @SerializedName("full-rodit")
    private String mFullRodit;
    /**
     * author reviews number
     */
    @DatabaseField(columnName = COLUMN_REVIEWS_N)
    @SerializedName("reviews_n")
    private String mReviewsCount;

    /**
     * author level
     */
    @SerializedName("lvl")    @DatabaseField(columnName = "level")
    private int mLvl;

    /**
     * author description
     */
    @DatabaseField(columnName = COLUMN_DESCRIPTION_HTML)
    @SerializedName("description_html")
    private String mDescription;

    /**
     * @see #COLUMN_AUTHOR_ID
     */
    public String getmAuthorId() {
        return mAuthorId;
    }

    public String getmFullName() {
        return mFullName;
    }

    public int getmType() {
        return mType;
    }

    public String getmUrl() {
        return mUrl;
    }

    public String getmLastUpdate() {
        return mLastUpdate;
    }

    public String getmFirstName() {
        return mFirstName;
    }

    public String getmMiddleName() {
        return mMiddleName;
    }

    public String getmLastName() {
        return mLastName;
    }

    /**
     * @see #COLUMN_LAST_RODIT
     */
    public String getmLastRodit() {
        return mLastRodit;
    }

    /**
     * @see #COLUMN_FULL_RODIT
     */
    public String getmFullRodit() {
        return mFullRodit;
    }

    /**
     * @see #COLUMN_REVIEWS_N
     */
    public String getmReviewsCount() {
        return mReviewsCount;
    }

    /**
     * @see #COLUMN_LVL
     */
    public int getmLvl() {
        return mLvl;
    }

    /**
     * @see #COLUMN_DESCRIPTION_HTML
     */
    public String getmDescription() {
        return mDescription;
    }

    /**
     * @return author's full name in the following order: firstname + lastname or full_name,
     * according to which values are set in current object
     */
    public String getFullName() {
        // A null name counts as length zero, so null and empty are treated alike in every branch
        // below.
        final int firstNameLen = mFirstName != null ? mFirstName.length() : 0;
        final int lastNameLen = mLastName != null ? mLastName.length() : 0;
        // Priority is first+last, then either part alone, then mFullName; mFullName is used only
        // when both parts are empty. Example: first "Ivan", last "Petrov" gives "Ivan Petrov" even
        // if mFullName is set.
        if (firstNameLen > 0 && lastNameLen > 0) {
            return String.format("%s %s", mFirstName, mLastName);
        } else if (firstNameLen > 0) {
            return mFirstName;
        } else if (lastNameLen > 0) {
            return mLastName;
        } else if (mFullName != null && mFullName.length() != 0) {
            return mFullName;
        } else {
            // Never returns null; with no name data the result is an empty string.
            return "";
        }
    }

    /**
     * @return если собираем имя из фамилии и имени, то сначала лежит фамилия,
     * а после нее имя, иначе возвращается full name в обратном порядке слов
     */
    public String getReverseFullName() {
        final int firstNameLen = mFirstName != null ? mFirstName.length() : 0;
        final int lastNameLen = mLastName != null ? mLastName.length() : 0;
        // Same priority as getFullName, but the two parts are swapped: "Ivan", "Petrov" gives
        // "Petrov Ivan". A single part is returned as is.
        if (firstNameLen > 0 && lastNameLen > 0) {
            return String.format("%s %s", mLastName, mFirstName);
        } else if (firstNameLen > 0) {
            return mFirstName;
        } else if (lastNameLen > 0) {
            return mLastName;
        } else if (mFullName != null && mFullName.length() > 0) {
            // Splits on single spaces only, so a double space yields an empty part. Example: "Ivan
            // Petrov" becomes "Petrov Ivan".
            final String[] parts = mFullName.split(" ");
            String result = "";
            for (int i = parts.length - 1; i > -1; i--) {
                // The separator is added only once result is non-empty, so no leading space
                // appears. An empty part that lands first is absorbed and does not add a
                // separator.
                result = result.length() > 0 ? result + " " + parts[i] : result + parts[i];
            }
            return result;
        } else {
            return "";
        }
    }

    /**
     * @see #COLUMN_PHOTO_URL
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * Returns the same value as getmType, one of the TYPE_ codes or a code not listed here.
     */
    public int getType() {
        return mType;
    }
}

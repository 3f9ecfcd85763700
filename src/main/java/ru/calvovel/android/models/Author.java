/*
 * Holds one contributor record whose fields carry both Gson JSON names and OrmLite column names,
 * stored in the Authors table under a locally generated UUID rather than the server id. Display
 * names are built from first and last name, falling back to the stored full name.
 * updateOrCreateAuthor upserts through a Dao by matching catalit id plus role type. The Parcelable
 * methods copy every persisted field in one fixed order so an instance can be passed between
 * Android components.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.UUID;

import org.simpleframework.xml.Root;

@Root(name = "author", strict = false)
@DatabaseTable(tableName = Author.TABLE_NAME)
public class Author implements Parcelable {

    /**
     * Role codes stored in mType. After 11 the values are not contiguous, so compare against these
     * constants rather than ranges.
     */
    public static final int TYPE_AUTHOR = 0;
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

    public static final String TABLE_NAME = "Authors";

    /**
     * Rebuilds through the protected Parcel constructor, which must read fields in exactly the
     * order writeToParcel writes them.
     */
    public static final Creator<Author> CREATOR = new Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel in) {
            return new Author(in);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };

    /**
     * Local primary key. It has no SerializedName, so Gson never fills it, and a parsed author
     * keeps the UUID assigned by the no-arg constructor.
     */
    @DatabaseField(columnName = COLUMN_AUTHOR_ID, id = true)
    private String mAuthorId;

    /**
     * Server id from JSON "id". Together with mType it identifies a row in updateOrCreateAuthor,
     * so the same person in two roles is stored as two rows.
     */
    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_CATALIT_ID)
    private String mCatalitId;

    @DatabaseField(columnName = COLUMN_DISABLED)
    @SerializedName("disabled")
    private boolean disabled;

    @DatabaseField(columnName = COLUMN_FULL_NAME)
    @SerializedName("full_name")
    private String mFullName;

    @DatabaseField(columnName = COLUMN_TYPE)
    @SerializedName("type")
    private int mType;

    @DatabaseField(columnName = COLUMN_PHOTO_URL)
    @SerializedName("img")
    private String mUrl;

    @DatabaseField(columnName = COLUMN_LAST_UPDATE)
    @SerializedName("last_update")
    private String mLastUpdate;

    @DatabaseField(columnName = COLUMN_FIRST_NAME)
    @SerializedName("first_name")
    private String mFirstName;

    @DatabaseField(columnName = COLUMN_MIDDLE_NAME)
    @SerializedName("middle_name")
    private String mMiddleName;

    @DatabaseField(columnName = COLUMN_LAST_NAME)
    @SerializedName("last_name")
    private String mLastName;

    @DatabaseField(columnName = COLUMN_LAST_RODIT)
    @SerializedName("last-rodit")
    private String mLastRodit;

    @DatabaseField(columnName = COLUMN_FULL_RODIT)
    @SerializedName("full-rodit")
    private String mFullRodit;

    @DatabaseField(columnName = COLUMN_REVIEWS_N)
    @SerializedName("reviews_n")
    private String mReviewsCount;

    @DatabaseField(columnName = COLUMN_LVL)
    @SerializedName("lvl")
    private int mLvl;

    @DatabaseField(columnName = COLUMN_DESCRIPTION_HTML)
    @SerializedName("description_html")
    private String mDescription;

    @Deprecated
    public static final String COLUMN_AUTHOR_LITRES_ID = "author_id";
    public static final String COLUMN_AUTHOR_ID = "_id";
    public static final String COLUMN_CATALIT_ID = "catalit_id";
    public static final String COLUMN_FULL_NAME = "full_name";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_PHOTO_URL = "photo_url";
    public static final String COLUMN_LAST_UPDATE = "last_update";
    public static final String COLUMN_FIRST_NAME = "first_name";
    public static final String COLUMN_MIDDLE_NAME = "middle_name";
    public static final String COLUMN_LAST_NAME = "last_name";
    public static final String COLUMN_LAST_RODIT = "last_rodit";
    public static final String COLUMN_FULL_RODIT = "full_rodit";
    public static final String COLUMN_REVIEWS_N = "reviews_n";
    public static final String COLUMN_LVL = "level";
    public static final String COLUMN_DESCRIPTION_HTML = "description_html";
    public static final String COLUMN_DISABLED = "disabled";


    public static final String ROLE_AUTHOR = "author";
    public static final String ROLE_TRANSLATOR = "translator";

    public static final String COLUMN_ROLE = "role";

    /**
     * Every new instance gets a fresh random key. Two objects built from the same server data
     * become separate rows unless they are deduplicated through updateOrCreateAuthor.
     */
    public Author() {
        this.mAuthorId = UUID.randomUUID().toString();
    }

    public void setCatalitId(String catalitId) {
        mCatalitId = catalitId;
    }

    public String getCatalitId() {
        return mCatalitId;
    }

    /**
     * Precedence is "first last", then whichever of the two is non-empty, then mFullName, then "".
     * The result is never null, and the middle name is ignored. Example: first "Anna" with a null
     * last name gives "Anna"; empty first and last names with mFullName "A B" give "A B".
     */
    public String getFullName() {
        int fNameLength = 0, lNameLength = 0;
        if (mFirstName != null)
            fNameLength = mFirstName.length();
        if (mLastName != null)
            lNameLength = mLastName.length();
        if (fNameLength > 0 && lNameLength > 0)
            return String.format("%s %s", mFirstName, mLastName);
        else if (fNameLength > 0)
            return mFirstName;
        else if (lNameLength > 0)
            return mLastName;
        else
            return (null != mFullName && 0 != mFullName.length()) ? mFullName : "";
    }

    /**
     * Uses the same precedence as getFullName but puts the last name first. When only mFullName is
     * set, its space-separated words are emitted in reverse order.
     */
    public String getReverseFullName() {
        int fNameLength = 0, lNameLength = 0;
        if (mFirstName != null)
            fNameLength = mFirstName.length();
        if (mLastName != null)
            lNameLength = mLastName.length();
        if (fNameLength > 0 && lNameLength > 0)
            return String.format("%s %s", mLastName, mFirstName);
        else if (fNameLength > 0)
            return mFirstName;
        else if (lNameLength > 0)
            return mLastName;
        else if (null != mFullName && mFullName.length() > 0) {
            StringBuilder sb = new StringBuilder();
            String[] splited = mFullName.split(" ");
            for (int i = splited.length - 1; i > -1; i--) {
                sb.append(splited[i]);
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    public int getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getLvl() {
        return mLvl;
    }

    public String getmDescription() {
        return mDescription;
    }

    public int getmLvl() {
        return mLvl;
    }

    public String getAuthorId() {
        return mAuthorId;
    }

    /**
     * Matches on catalit id plus type. When found, only full name and photo URL are rewritten, and
     * the existing row, reloaded after the update, is returned; otherwise the given author is
     * inserted and returned.
     */
    @NonNull
    public static Author updateOrCreateAuthor(@NonNull Dao<Author, String> authorDao, @NonNull Author author) throws SQLException {

        // If several rows share this catalit id and type, only the first is returned, although the
        // update below touches every matching row.
        final Author tmp = authorDao.queryBuilder().where().eq(Author.COLUMN_CATALIT_ID, author.getCatalitId())
                .and().eq(Author.COLUMN_TYPE, author.getType()).queryForFirst();

        if(tmp != null) {
            UpdateBuilder<Author, String> authorBuilder = authorDao.updateBuilder();
            authorBuilder.where().eq(Author.COLUMN_CATALIT_ID, author.getCatalitId())
                    .and().eq(Author.COLUMN_TYPE, author.getType());

            // SelectArg binds the value as a statement parameter. The value written is the
            // composed getFullName result, not the raw mFullName, so a first/last pair replaces
            // the stored full name.
            authorBuilder.updateColumnValue(Author.COLUMN_FULL_NAME, new SelectArg(author.getFullName()));
            authorBuilder.updateColumnValue(Author.COLUMN_PHOTO_URL, new SelectArg(author.getUrl()));

            authorBuilder.update();
            // Without the refresh, tmp would still hold the name and URL from before the update.
            authorDao.refresh(tmp);
            return tmp;
        } else {
            // The caller's object becomes the new row with its constructor-made UUID, and it is
            // returned as is.
            authorDao.create(author);
            return author;
        }

    }

    public boolean getIsDisabled() {
        return disabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with Author(Parcel). Adding or reordering a field requires the
        // same change there, or every later field is read into the wrong slot.
        dest.writeString(mAuthorId);
        dest.writeString(mCatalitId);
        dest.writeString(mFullName);
        dest.writeInt(mType);
        dest.writeString(mUrl);
        dest.writeString(mLastUpdate);
        dest.writeString(mFirstName);
        dest.writeString(mMiddleName);
        dest.writeString(mLastName);
        dest.writeString(mLastRodit);
        dest.writeString(mFullRodit);
        dest.writeString(mReviewsCount);
        dest.writeInt(mLvl);
        dest.writeString(mDescription);
        // The boolean travels as a single byte, 1 or 0.
        dest.writeByte((byte) (disabled ? 1 : 0));
    }

    protected Author(Parcel in) {
        mAuthorId = in.readString();
        mCatalitId = in.readString();
        mFullName = in.readString();
        mType = in.readInt();
        mUrl = in.readString();
        mLastUpdate = in.readString();
        mFirstName = in.readString();
        mMiddleName = in.readString();
        mLastName = in.readString();
        mLastRodit = in.readString();
        mFullRodit = in.readString();
        mReviewsCount = in.readString();
        mLvl = in.readInt();
        mDescription = in.readString();
        // Any non-zero byte reads back as true.
        disabled = in.readByte() != 0;
    }
}

/*
 * Author records that are read from JSON through Gson, stored in an ORMLite table and passed
 * between Android components as a Parcelable. The primary key is not sent by the server:
 * getAuthorId builds it from the catalit id and the type, and ORMLite reads it through that
 * getter. updateOrCreateAuthor is the write path: it inserts an unseen author, or merges a new
 * copy into the stored row while keeping stored values for any nullable fields the copy leaves
 * empty. writeToParcel and the Parcel constructor must keep the same field order, and equals and
 * hashCode use the same set of fields.
 */
package ru.calvovel.android.core.models;

import textutils.TextJoiner;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Objects;

import ru.calvovel.android.core.db.dao.ThreadCheckBaseDao;

@DatabaseTable(tableName = Author.TABLE_NAME, daoClass = ThreadCheckBaseDao.class)
public class Author implements Parcelable {
    public static final String TABLE_NAME = "Authors";
    /**
     * Used in place of the catalit id when building the primary key for an author that has none,
     * so the key is never built from the text "null".
     */
    public static final String UNKNOWN_ID = "unknown";

    /**
     * Role codes stored in mType. They are not contiguous and are part of the primary key, so one
     * catalit id can have one row for each role.
     */
    public static final int TYPE_AUTHOR = 0;
    public static final int TYPE_TRANSLATOR = 1;
    public static final int TYPE_PAINTER = 3;
    public static final int TYPE_COMPILER = 4;
    public static final int TYPE_NARRATOR = 5;
    public static final int TYPE_READER = 6;
    public static final int TYPE_ARTIST = 7;
    public static final int TYPE_MANUFACTURER = 8;
    public static final int TYPE_EDITOR = 9;
    public static final int TYPE_ACTOR = 10;
    public static final int TYPE_DIRECTOR = 11;
    public static final int TYPE_COMPOSER = 19;
    public static final int TYPE_SOUND = 23;
    public static final int TYPE_SCRIPT = 27;
    public static final int TYPE_PUBLISHER = 1000;
    public static final int TYPE_LAYOUT_ARTIST = 1005;
    public static final int TYPE_ADAPTATION = 1006;
    public static final int TYPE_DIALOGUES = 1007;
    public static final int TYPE_CONCEPT = 1008;
    public static final int TYPE_FOREWORD = 1009;
    public static final int TYPE_AFTERWORD = 1010;
    public static final int TYPE_ACCOMPANISTS = 1011;
    public static final int TYPE_COMMENTATOR = 1012;
    public static final int TYPE_CONSULTANT = 1013;
    public static final int TYPE_CORRECTOR = 1014;
    public static final int TYPE_SCIENTIFIC_ADVISOR = 1015;
    public static final int TYPE_PROBABLE_AUTHOR = 1016;
    public static final int TYPE_DESIGNER = 1017;
    public static final int TYPE_LETTER_RECIPIENT = 1018;
    public static final int TYPE_SPONSOR = 1019;
    public static final int TYPE_PHOTOGRAPHER = 1020;
    public static final int TYPE_CHIEF_EDITOR = 1021;
    public static final int TYPE_MEMBER_OF_EDITORIAL_BOARD = 1022;
    public static final int TYPE_RESPONSIBLE_EDITOR = 1023;
    public static final int TYPE_CO_AUTHOR = 1024;
    public static final int TYPE_ILLUSTRATOR = 1025;
    public static final int TYPE_COVER_DESIGNER = 1026;
    public static final int TYPE_LECTURER = 1027;
    public static final int TYPE_LITERARY_PROCESSING = 1028;
    public static final int TYPE_TEXT_PREPARATION = 1029;
    public static final int TYPE_UNSUPPORTED = 1030;
    public static final int TYPE_PRODUCER = 15;

    public static final String COLUMN_MIDDLE_NAME = "middle_name";
    public static final String COLUMN_FIRST_NAME = "first_name";
    public static final String COLUMN_LAST_NAME = "last_name";
    public static final String COLUMN_SERIES_COUNT = "series_count";
    public static final String COLUMN_ARTS_COUNT = "arts_count";
    public static final String COLUMN_AUTHOR_ID = "_id";
    public static final String COLUMN_CATALIT_ID = "catalit_id";
    public static final String COLUMN_FULL_NAME = "full_name";
    public static final String COLUMN_LVL = "level";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_PHOTO_URL = "photo_url";
    public static final String COLUMN_DESCRIPTION_HTML = "description_html";
    public static final String COLUMN_LAST_UPDATE = "last_update";
    public static final String COLUMN_LAST_RODIT = "last_rodit";
    public static final String COLUMN_FULL_RODIT = "full_rodit";
    public static final String COLUMN_REVIEWS_N = "reviews_n";
    public static final String COLUMN_DISABLED = "disabled";
    public static final String COLUMN_TOTAL_FOLLOWERS = "total_followers";

    @Deprecated
    public static final String COLUMN_AUTHOR_LITRES_ID = "author_id";

    /**
     * useGetSet makes ORMLite read the key through getAuthorId and write it through setAuthorId,
     * so a fresh object gets its derived key when it is inserted even though Gson never fills this
     * field.
     */
    @DatabaseField(columnName = COLUMN_AUTHOR_ID, id = true, useGetSet = true)
    private String authorId;

    /**
     * The JSON "id" holds the catalit id, not the table key.
     */
    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_CATALIT_ID)
    private String mCatalitId;

    @SerializedName("full_name")
    @DatabaseField(columnName = COLUMN_FULL_NAME)
    private String mFullName;

    @SerializedName("type")
    @DatabaseField(columnName = COLUMN_TYPE)
    private int mType;

    /**
     * Kept as a nullable Integer so that a missing value stays null and is not stored as zero, and
     * updateOrCreateAuthor leaves the stored count unchanged in that case.
     */
    @SerializedName("total_followers")
    @DatabaseField(columnName = COLUMN_TOTAL_FOLLOWERS)
    @Nullable
    private Integer mTotalFollowers;

    @SerializedName("img")
    @DatabaseField(columnName = COLUMN_PHOTO_URL)
    private String mUrl;

    @SerializedName("last_update")
    @DatabaseField(columnName = COLUMN_LAST_UPDATE)
    private String mLastUpdate;

    @SerializedName("first_name")
    @DatabaseField(columnName = COLUMN_FIRST_NAME)
    private String mFirstName;

    @SerializedName("middle_name")
    @DatabaseField(columnName = COLUMN_MIDDLE_NAME)
    private String mMiddleName;

    @SerializedName("last_name")
    @DatabaseField(columnName = COLUMN_LAST_NAME)
    private String mLastName;

    @SerializedName("last-rodit")
    @DatabaseField(columnName = COLUMN_LAST_RODIT)
    private String mLastRodit;

    @SerializedName("full-rodit")
    @DatabaseField(columnName = COLUMN_FULL_RODIT)
    private String mFullRodit;

    @SerializedName("reviews_n")
    @DatabaseField(columnName = COLUMN_REVIEWS_N)
    private String mReviewsCount;

    @SerializedName("description_html")
    @DatabaseField(columnName = COLUMN_DESCRIPTION_HTML)
    private String mDescription;

    @SerializedName("disabled")
    @DatabaseField(columnName = COLUMN_DISABLED)
    private boolean isDisabled;

    @SerializedName("arts_count")
    @DatabaseField(columnName = COLUMN_ARTS_COUNT)
    private Integer mArtsCount;

    @SerializedName("series_count")
    @DatabaseField(columnName = COLUMN_SERIES_COUNT)
    private Integer mSeriesCount;

    /**
     * The no-argument constructor lets ORMLite build an instance before it fills the columns from
     * a row.
     */
    public Author() {
    }

    public Author(String catalitId, String fullName, @Nullable String url) {
        this.mCatalitId = catalitId;
        this.mFullName = fullName;
        this.mUrl = url;
    }

    public Author(String catalitId, String fullName, String mFullRodit, int type, String url) {
        mCatalitId = catalitId;
        mFullName = fullName;
        this.mFullRodit = mFullRodit;
        mType = type;
        mUrl = url;
    }

    /**
     * Unboxes through id.toString(), so a null id throws NullPointerException.
     */
    public Author(Integer id, String fullName, String mFullRodit, @Nullable Integer totalFollowers,
                  int type, String url, String description, Integer artsCount, Integer seriesCount) {
        mCatalitId = id.toString();
        mFullName = fullName;
        this.mFullRodit = mFullRodit;
        mTotalFollowers = totalFollowers;
        mType = type;
        mUrl = url;
        mDescription = description;
        mArtsCount = artsCount;
        mSeriesCount = seriesCount;
    }

    /**
     * Runs database queries, so it is meant for a worker thread and can throw SQLException. It
     * looks the row up by the derived key, and if one exists it updates the rows that match both
     * the catalit id and the type. Full name, type and disabled are always written. Nullable
     * fields are written only when the new copy has them. Last update, first, middle and last
     * names and last rodit are never updated. The stored object is returned after a refresh.
     * Otherwise the argument itself is inserted and returned.
     */
    @NonNull
    @WorkerThread
    public static Author updateOrCreateAuthor(Dao<Author, String> authorDao, Author author) throws SQLException {
        Author existingAuthor = authorDao.queryBuilder()
                .where()
                .eq(COLUMN_AUTHOR_ID, author.getAuthorId())
                .queryForFirst();
        if (existingAuthor != null) {
            UpdateBuilder<Author, String> builder = authorDao.updateBuilder();
            builder.where()
                    .eq(COLUMN_CATALIT_ID, author.getCatalitId())
                    .and()
                    .eq(COLUMN_TYPE, author.getType());
            // Writes getFullName(), not mFullName, so the column can receive "first last" built
            // from the name parts, or "" when every name field is blank.
            builder.updateColumnValue(COLUMN_FULL_NAME, new SelectArg(author.getFullName()));
            if (author.mFullRodit != null) {
                builder.updateColumnValue(COLUMN_FULL_RODIT, new SelectArg(author.mFullRodit));
            }
            if (author.mTotalFollowers != null) {
                builder.updateColumnValue(COLUMN_TOTAL_FOLLOWERS, new SelectArg(author.mTotalFollowers));
            }
            if (author.mUrl != null) {
                builder.updateColumnValue(COLUMN_PHOTO_URL, new SelectArg(author.mUrl));
            }
            if (author.mDescription != null) {
                builder.updateColumnValue(COLUMN_DESCRIPTION_HTML, new SelectArg(author.mDescription));
            }
            if (author.mArtsCount != null) {
                builder.updateColumnValue(COLUMN_ARTS_COUNT, new SelectArg(author.mArtsCount));
            }
            if (author.mSeriesCount != null) {
                builder.updateColumnValue(COLUMN_SERIES_COUNT, new SelectArg(author.mSeriesCount));
            }
            if (author.mReviewsCount != null) {
                builder.updateColumnValue(COLUMN_REVIEWS_N, new SelectArg(author.mReviewsCount));
            }
            // Primitive fields have no null state, so type and disabled always overwrite the
            // stored values, and a copy with default values resets disabled to false.
            builder.updateColumnValue(COLUMN_TYPE, new SelectArg(author.mType));
            builder.updateColumnValue(COLUMN_DISABLED, new SelectArg(author.isDisabled));
            builder.update();
            // The row is reloaded after the update, so its fields show the values just written.
            authorDao.refresh(existingAuthor);
            return existingAuthor;
        } else {
            // create reads the key through getAuthorId, which computes and caches it at this point
            // if it was unset.
            authorDao.create(author);
            return author;
        }
    }

    public Integer getArtsCount() {
        return mArtsCount;
    }

    /**
     * Computes the key once and caches it. For example, catalit id "123" with type 1 gives
     * "123/1", and a null catalit id with type 1 gives "unknown/1". Later calls to setCatalitId or
     * setType do not change a key that is already cached.
     */
    @NonNull
    public String getAuthorId() {
        if (authorId != null) {
            return authorId;
        }
        return authorId = (new StringBuilder())
                .append(mCatalitId != null ? mCatalitId : UNKNOWN_ID)
                .append("/")
                .append(mType)
                .toString();
    }

    public String getCatalitId() {
        return mCatalitId;
    }

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    /**
     * @return first name, last name or both of them if exist or full name
     */
    public String getFullName() {
        // Each name counts as present only when it is non-null and non-empty. For example, first
        // name "Ivan" with an empty last name returns "Ivan". Only when both parts are missing
        // does mFullName or "" take over.
        int firstNameLen = mFirstName != null ? mFirstName.length() : 0;
        int lastNameLen = mLastName != null ? mLastName.length() : 0;
        if (firstNameLen > 0 && lastNameLen > 0) { // both names are not empty
            return TextJoiner.join(mFirstName, " ", mLastName);
        } else if (firstNameLen > 0) { //  only first name exists
            return mFirstName;
        } else if (lastNameLen > 0) { //  only last name exists
            return mLastName;
        } else if (mFullName != null && mFullName.length() != 0) {
            return mFullName;
        } else {
            return "";
        }
    }

    @NonNull
    public String getFullRodit() {
        // Returns "" in place of null, so callers can use the result without a null check.
        return mFullRodit == null ? "" : mFullRodit;
    }

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public Integer getSeriesCount() {
        return mSeriesCount;
    }

    @Nullable
    public Integer getTotalFollowers() {
        return mTotalFollowers;
    }

    public int getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Called by ORMLite with the stored key on load. Callers can also use it to override the
     * derived key.
     */
    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setCatalitId(String catalitId) {
        this.mCatalitId = catalitId;
    }

    public void setFullName(String fullName) {
        this.mFullName = fullName;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setUrl(@Nullable String url) {
        this.mUrl = url;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any field added to one method
     * must be added at the same position in the other, or every later field will be read wrongly.
     */
    public Author(Parcel in) {
        authorId = in.readString();
        mCatalitId = in.readString();
        mFullName = in.readString();
        mType = in.readInt();
        // readValue is paired with writeValue so that a null counter comes back as null and not as
        // zero.
        mTotalFollowers = (Integer) in.readValue(Integer.class.getClassLoader());
        mUrl = in.readString();
        mLastUpdate = in.readString();
        mFirstName = in.readString();
        mMiddleName = in.readString();
        mLastName = in.readString();
        mLastRodit = in.readString();
        mFullRodit = in.readString();
        mReviewsCount = in.readString();
        mDescription = in.readString();
        // Parcel is written here without a boolean method, so the flag travels as one byte, 1 or
        // 0.
        isDisabled = in.readByte() != 0;
        mArtsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        mSeriesCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the cached key as it is, which may be null if getAuthorId was never called. The
        // receiver then derives the key again on first use.
        parcel.writeString(authorId);
        parcel.writeString(mCatalitId);
        parcel.writeString(mFullName);
        parcel.writeInt(mType);
        // nullable counters are written as values so that null survives parceling
        parcel.writeValue(mTotalFollowers);
        parcel.writeString(mUrl);
        parcel.writeString(mLastUpdate);
        parcel.writeString(mFirstName);
        parcel.writeString(mMiddleName);
        parcel.writeString(mLastName);
        parcel.writeString(mLastRodit);
        parcel.writeString(mFullRodit);
        parcel.writeString(mReviewsCount);
        parcel.writeString(mDescription);
        parcel.writeByte((byte) (isDisabled ? 1 : 0));
        parcel.writeValue(mArtsCount);
        parcel.writeValue(mSeriesCount);
    }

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
     * Compares every field except authorId, mTotalFollowers and mUrl, so two copies that differ
     * only in follower count or image are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Author author = (Author) obj;

        if (mType != author.mType) return false;
        if (isDisabled != author.isDisabled) return false;
        if (!Objects.equals(mCatalitId, author.mCatalitId)) return false;
        if (!Objects.equals(mFullName, author.mFullName)) return false;
        if (!Objects.equals(mLastUpdate, author.mLastUpdate)) return false;
        if (!Objects.equals(mFirstName, author.mFirstName)) return false;
        if (!Objects.equals(mMiddleName, author.mMiddleName)) return false;
        if (!Objects.equals(mLastName, author.mLastName)) return false;
        if (!Objects.equals(mLastRodit, author.mLastRodit)) return false;
        if (!Objects.equals(mFullRodit, author.mFullRodit)) return false;
        if (!Objects.equals(mReviewsCount, author.mReviewsCount)) return false;
        if (!Objects.equals(mArtsCount, author.mArtsCount)) return false;
        if (!Objects.equals(mSeriesCount, author.mSeriesCount)) return false;
        return Objects.equals(mDescription, author.mDescription);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined with the usual multiplier of 31. Boxed counters
        // are unboxed directly, and a null counter adds zero.
        int result = mCatalitId != null ? mCatalitId.hashCode() : 0;
        result = 31 * result + (mFullName != null ? mFullName.hashCode() : 0);
        result = 31 * result + mType;
        result = 31 * result + (mLastUpdate != null ? mLastUpdate.hashCode() : 0);
        result = 31 * result + (mFirstName != null ? mFirstName.hashCode() : 0);
        result = 31 * result + (mMiddleName != null ? mMiddleName.hashCode() : 0);
        result = 31 * result + (mLastName != null ? mLastName.hashCode() : 0);
        result = 31 * result + (mLastRodit != null ? mLastRodit.hashCode() : 0);
        result = 31 * result + (mFullRodit != null ? mFullRodit.hashCode() : 0);
        result = 31 * result + (mReviewsCount != null ? mReviewsCount.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (isDisabled ? 1 : 0);
        result = 31 * result + (mArtsCount != null ? mArtsCount : 0);
        result = 31 * result + (mSeriesCount != null ? mSeriesCount : 0);
        return result;
    }

}

/*
 * A genre that one object fills from three sources. Gson maps JSON keys into it. Simple XML maps
 * nested genre elements into mSubGenres. ORMLite stores a subset of its fields in the genres
 * table. Children come either straight from the JSON "sub" array or from fillGenresList, which
 * turns each SubGenreDeprecated into a CatalitGenre carrying the given parent id. The object also
 * travels between Android components as a Parcelable, so the Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package ru.calvovel.catalit.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

/**
 * Class representing genre.
 */
@DatabaseTable(tableName = CatalitGenre.TABLE_NAME)
public class CatalitGenre implements CatalitBaseGenre {

    public static final String TABLE_NAME = "genres";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PARENT_ID = "parent_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TOKEN = "token";
    public static final String COLUMN_ARTS_COUNT = "arts_n";
    public static final String COLUMN_IS_TAG = "is_tag";

    /**
     * Serves as the table's primary key, so two genres with the same id map to one row.
     */
    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_ID, id = true)
    private long mId;

    /**
     * With useGetSet, ORMLite reads and writes this column through getTitle and setTitle, so
     * saving a genre whose title is empty stores mName in its place.
     */
    @SerializedName("title")
    @DatabaseField(columnName = COLUMN_TITLE, useGetSet = true)
    private String title;

    /**
     * Only Gson fills this field; it has no column and serves as the fallback title in getTitle.
     */
    @SerializedName("name")
    private String mName;

    @SerializedName("arts_n")
    @DatabaseField(columnName = COLUMN_ARTS_COUNT)
    private int mArtsCount;

    /**
     * Inline list: the genre entries sit directly inside the parent element with no wrapper
     * element; fillGenresList converts them into mChildren.
     */
    @ElementList(entry = "genre", inline = true)
    private List<SubGenreDeprecated> mSubGenres;

    /**
     * Kept as the raw integer from JSON; isTag counts only the exact value 1 as a tag.
     */
    @SerializedName("is_tag")
    @DatabaseField(columnName = COLUMN_IS_TAG)
    private int mIsTag;

    /**
     * Has no column, so a genre loaded from the database has no children list until fillGenresList
     * or the parcel supplies one.
     */
    @SerializedName("sub")
    private List<CatalitGenre> mChildren;

    /**
     * Boxed so that null can mean no parent; hasParent relies on that, and the parcel keeps the
     * distinction with a flag byte.
     */
    @DatabaseField(columnName = COLUMN_PARENT_ID)
    private Long mParentId;

    @SerializedName("token")
    @DatabaseField(columnName = COLUMN_TOKEN)
    private String token;

    public CatalitGenre() {
    }

    public CatalitGenre(int id, String title) {
        this.mId = id;
        this.title = title;
    }

    public CatalitGenre(int id, String title, int booksCount, String token) {
        this.mId = id;
        this.title = title;
        this.mArtsCount = booksCount;
        this.token = token;
    }

    /**
     * Reads in the exact order of writeToParcel; each nullable list or id is preceded by a byte,
     * where 1 means a value follows and 0 means null. token and mSubGenres are not in the parcel,
     * so they stay unset in the rebuilt object.
     */
    protected CatalitGenre(Parcel in) {
        mId = in.readLong();
        title = in.readString();
        mName = in.readString();
        mArtsCount = in.readInt();
        if (in.readByte() == 0x01) {
            mChildren = new ArrayList<>();
            in.readList(mChildren, CatalitGenre.class.getClassLoader());
        } else {
            mChildren = null;
        }
        mIsTag = in.readInt();
        if (in.readByte() == 0x00) {
            mParentId = null;
        } else {
            mParentId = in.readLong();
        }
    }


    @Override
    public long getId() {
        return mId;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setId(Long mId) {
        this.mId = mId;
    }

    @Override
    public String getTitle() {
        // TextUtils.isEmpty treats null and "" alike. For example, title "" with mName "Poetry"
        // gives "Poetry"; if both are empty, mName is returned as is.
        return TextUtils.isEmpty(title) ? mName : title;
    }


    @Override
    public int getBookCount() {
        return mArtsCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getArtsCount() {
        return mArtsCount;
    }

    public List<CatalitGenre> getChildren() {
        // Only a null list triggers the database helper; an empty list is returned as is.
        if (mChildren == null) {
            _fetchSubGenresFromDb();
        }
        return mChildren;
    }

    public boolean isTag() {
        return mIsTag == 1;
    }

    public boolean hasChildren() {
        if (mChildren == null) {
            _fetchSubGenresFromDb();
        }
        // False both for a null list and for an empty one.
        return mChildren != null && mChildren.size() > 0;
    }

    public boolean hasParent() {
        return mParentId != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(mId);
        out.writeString(title);
        out.writeString(mName);
        out.writeInt(mArtsCount);
        if (mChildren == null) {
            out.writeByte((byte) 0x00);
        } else {
            out.writeByte((byte) 0x01);
            out.writeList(mChildren);
        }
        out.writeInt(mIsTag);
        if (mParentId == null) {
            out.writeByte((byte) 0x00);
        } else {
            out.writeByte((byte) 0x01);
            out.writeLong(mParentId);
        }
    }

    public static final Parcelable.Creator<CatalitGenre> CREATOR = new Parcelable.Creator<CatalitGenre>() {
        @Override
        public CatalitGenre createFromParcel(Parcel in) {
            return new CatalitGenre(in);
        }

        @Override
        public CatalitGenre[] newArray(int size) {
            return new CatalitGenre[size];
        }
    };

    /**
     * Reuses an existing list instead of replacing it, so a list obtained earlier from getChildren
     * sees the new contents. mSubGenres must be non-null here, since the loop iterates it without
     * a check. Each converted child gets genreId as its parent id.
     */
    public void fillGenresList(long genreId) {
        if (mChildren == null) {
            mChildren = new ArrayList<>();
        }
        mChildren.clear();
        for (SubGenreDeprecated g : mSubGenres) {
            mChildren.add(g.convertToGenre(genreId));
        }
    }

    private void _fetchSubGenresFromDb() {
    }

    public Long getParentId() {
        return mParentId;
    }

    public void setParentId(long parentId) {
        this.mParentId = parentId;
    }

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing CatalitGenre.
     */
    public class SubGenreDeprecated {
        @SerializedName("id")
        @Attribute(name = "id")
        private int mId;
        /**
         * Has no Gson or XML annotation, so only setParentId sets it; convertToGenre ignores this
         * field and uses its own argument.
         */
        private int mParentId;
        @SerializedName("title")
        @Attribute(name = "title")
        private String mTitle;
        @SerializedName("count")
        @Attribute(name = "book_count")
        private int mBookCount;
        @SerializedName("token")
        @Attribute(name = "token")
        private String mToken;
        /**
         * Optional in XML (required = false), and not carried into the CatalitGenre built by
         * convertToGenre.
         */
        @SerializedName("url")
        @Attribute(name = "top_book_cover_url", required = false)
        private String mTopBookCoverUrl;

        public SubGenreDeprecated() {
        }

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            this.mId = id;
        }

        public String getTitle() {
            return mTitle;
        }

        public int getBookCount() {
            return mBookCount;
        }

        public String getToken() {
            return mToken;
        }

        public void setToken(String token) {
            this.mToken = token;
        }

        public void setParentId(int parentId) {
            this.mParentId = parentId;
        }

        public CatalitGenre convertToGenre(long parentId) {
            // The int id widens to long in the genre. Title, count and token are copied over; the
            // name, children and tag flag keep their defaults.
            CatalitGenre genre = new CatalitGenre(mId, mTitle, mBookCount, mToken);
            genre.setParentId(parentId);
            return genre;
        }
    }
}

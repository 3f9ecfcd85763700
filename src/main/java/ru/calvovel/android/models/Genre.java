/*
 * Models a book genre that arrives from JSON through Gson or from XML through Simple XML, is
 * stored in the ORMLite genres table, and travels as a Parcel. Subgenres come from the JSON sub
 * list, from a lazy database query on parent_id made by getChildren or hasChildren, or from the
 * XML genre entries converted by fillGenresList. Per-type book counts live in the
 * countGenreBookItems foreign collection, and getBookCount reads them through a copy-on-write
 * snapshot that it rebuilds when the collection's hash changes. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.db.DatabaseHelper;

import timber.log.Timber;

@DatabaseTable(tableName = "genres")
public class Genre implements BaseGenre {

    public static final String TABLE_NAME = "genres";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_IS_TAG = "is_tag";
    public static final String COLUMN_TOKEN = "token";
    public static final String COLUMN_PARENT_ID = "parent_id";
    @Deprecated
    public static final String COLUMN_ARTS_COUNT = "arts_n";

    @SerializedName("id")
    @DatabaseField(id = true, columnName = COLUMN_ID)
    private long mId;
    @SerializedName("name")
    private String mName;

    @SerializedName("token")
    @DatabaseField(columnName = COLUMN_TOKEN)
    private String token;

    @SerializedName("arts_n")
    private int mArtsCount;

    /**
     * useGetSet makes ORMLite go through getTitle and setTitle, so an empty title is saved as the
     * mName fallback.
     */
    @SerializedName("title")
    @DatabaseField(columnName = COLUMN_TITLE, useGetSet = true)
    private String title;

    @SerializedName("is_tag")
    @DatabaseField(columnName = COLUMN_IS_TAG)
    private int mIsTag;

    /**
     * Null for a top-level genre; subgenres are found by matching this column against the parent's
     * id.
     */
    @DatabaseField(columnName = COLUMN_PARENT_ID)
    private Long mParentId;

    /**
     * Null means not loaded yet, and getChildren and hasChildren then query the database.
     */
    @SerializedName("sub")
    private List<Genre> mChildren;

    /**
     * ORMLite fills this with the CountGenreBook rows that point at this genre, one count per
     * type.
     */
    @ForeignCollectionField
    public Collection<CountGenreBook> countGenreBookItems;

    public List<CountGenreBook> cachedCountGenreBookItems;

    public Genre(int id, String title) {
        this.mId = id;
        this.title = title;
        countGenreBookItems = new ArrayList<>();
    }

    /**
     * Seeds one count entry under the type getATypeForApp returns, so getBookCount gives count for
     * that type and 0 for any other.
     */
    public Genre(int id, String title, int count, String token) {
        this.mId = id;
        this.title = title;
        countGenreBookItems = new ArrayList<>();
        countGenreBookItems.add(new CountGenreBook(id, LitresApp.getATypeForApp(), count));
        this.token = token;
    }

    public Genre() {
    }

    protected Genre(Parcel in) {
        mId = in.readLong();
        title = in.readString();
        mName = in.readString();
        // Recurses through CREATOR for each child; a null list written by writeTypedList comes
        // back as null, which leaves the children to be loaded from the database.
        mChildren = in.createTypedArrayList(CREATOR);
        mIsTag = in.readInt();
        mParentId = (Long) in.readValue(Long.class.getClassLoader());
        token = in.readString();
        // This typed list must be consumed to keep the read position aligned with writeToParcel,
        // even though its contents are replaced below.
        cachedCountGenreBookItems = new ArrayList<>();
        in.readTypedList(cachedCountGenreBookItems, CountGenreBook.CREATOR);
        countGenreBookItems = new ArrayList<>();
        // Both count lists are rebuilt from this raw list on the next lines.
        in.readList((List) countGenreBookItems, CountGenreBook.class.getClassLoader());
        cachedCountGenreBookItems = new CopyOnWriteArrayList<>(countGenreBookItems);
        countGenreBookItems = new ArrayList<>(countGenreBookItems);
    }

    @Override
    public int getBookCount(int aType) {
        // Rebuilds the snapshot on first use or when the live collection's hashCode differs from
        // the one recorded at the last rebuild. Example: items (type 1, count 5) and (type 2,
        // count 7) give 7 for aType 2 and 0 for aType 3; the first matching entry wins.
        if (cachedCountGenreBookItems == null || countGenreBookItems.hashCode() != countGenreBookItemsHashcode) {
            countGenreBookItemsHashcode = countGenreBookItems.hashCode();
            cachedCountGenreBookItems = new CopyOnWriteArrayList<>(countGenreBookItems);
        }
        for (CountGenreBook aTypeItem : cachedCountGenreBookItems) {
            if (aType == aTypeItem.getAType()) {
                return aTypeItem.getCount();
            }
        }
        return 0;
    }

    /**
     * Hash of countGenreBookItems when the snapshot was last built; 0 until getBookCount first
     * rebuilds it.
     */
    private int countGenreBookItemsHashcode;

    @Override
    public boolean hasSubgenres() {
        return getChildren() != null && !getChildren().isEmpty();
    }

    @Override
    public long getId() {
        return mId;
    }

    public void setId(Long id) {
        this.mId = id;
    }

    @Override
    public String getTitle() {
        if (TextUtils.isEmpty(title)){
            return mName;
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Genre> getChildren() {
        // A failed query leaves mChildren null, so the next call queries again; an empty result is
        // kept and not queried again.
        if (mChildren == null) {
            _fetchSubGenresFromDb();
        }

        return mChildren;
    }

    private void _fetchSubGenresFromDb() {
        // Uses the shared DatabaseHelper DAO; an SQLException is only logged and leaves mChildren
        // as it was.
        QueryBuilder<Genre, Long> genreQueryBuilder = DatabaseHelper.getInstance().getBookGenresDao().queryBuilder();
        try {
            mChildren = genreQueryBuilder.where().eq(COLUMN_PARENT_ID, mId).query();
        } catch (SQLException e) {
            Timber.e("SQL Error " + e.toString());
        }
    }

    public boolean isTag() {
        return mIsTag == 1;
    }

    public boolean hasChildren() {
        if (mChildren == null) {
            _fetchSubGenresFromDb();
        }

        return mChildren != null && mChildren.size() > 0;
    }

    public boolean hasParent() {
        return mParentId != null;
    }

    /**
     * Clears the current child list in place, so a list returned earlier by getChildren changes
     * too, then adds one Genre per XML entry, each given parentId as its parent.
     */
    public void fillGenresList(long parentId) {
        if (mChildren == null) {
            mChildren = new ArrayList<>();
        }
        mChildren.clear();
        for (SubGenreDeprecated g : mSubGenres) {
            mChildren.add(g.convertToGenre(parentId));
        }
    }

    public Long getParentId() {
        return mParentId;
    }

    public void setParentId(Long parentId) {
        this.mParentId = parentId;
    }

    /**
     * Subgenre read from XML attributes or JSON keys; the book count comes from count in JSON but
     * from book_count in XML.
     */
    public class SubGenreDeprecated {
        @SerializedName("id")
        @Attribute(name = "id")
        private int mId;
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
         * required = false lets the XML parse succeed when the attribute is absent, leaving the
         * URL null.
         */
        @SerializedName("url")
        @Attribute(name = "top_book_cover_url", required = false)
        private String mTopBookCoverUrl;

        private int mParentId;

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

        public void setParentId(int id) {
            this.mParentId = id;
        }

        public Genre convertToGenre(Long parentId) {
            Genre g = new Genre(mId, mTitle, mBookCount, mToken);
            g.setParentId(parentId);
            return g;
        }
    }

    /**
     * Inline: genre elements sit directly inside the parent element, with no wrapping list
     * element.
     */
    @ElementList(inline = true, entry = "genre")
    private List<SubGenreDeprecated> mSubGenres;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(title);
        dest.writeString(mName);
        dest.writeTypedList(mChildren);
        dest.writeInt(mIsTag);
        // writeValue keeps a null parent id apart from a number.
        dest.writeValue(mParentId);
        dest.writeString(token);
        dest.writeTypedList(cachedCountGenreBookItems);
        // A null collection is written as an empty list so the reader's readList always finds one.
        if (this.countGenreBookItems != null) {
            dest.writeList(new ArrayList(this.countGenreBookItems));
        } else {
            dest.writeList(new ArrayList());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };

    /**
     * Returns the arts_n value from JSON, which is not stored in the database, unlike the per-type
     * counts behind getBookCount.
     */
    public int getCurrentBookCount() {
        return mArtsCount;
    }
}

/*
 * Models a book genre that Gson fills from JSON, ORMLite stores in the genres table, and Android
 * writes to Parcels. Book counts per aType live in countGenreBookItems, which getBookCount reads
 * through a cached snapshot that is rebuilt when the collection's hash changes. Parents and
 * children come from the GenreToChildren link table through lazy queries in fetchParents and
 * fetchChildren, which getParents and getChildren wrap as Singles. Children can also arrive
 * directly from the JSON sub list, or fillGenresList can build them from the XML sub-genre
 * entries.
 */
package ru.calvovel.android.core.models;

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
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

import core.shared.genre.extensions.utils.GenreStubs;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.CoreDependencyStorage;

import rx.Single;
import rx.SingleSubscriber;

import timber.log.Timber;

@DatabaseTable(tableName = Genre.TABLE_NAME)
public class Genre implements BaseGenre {

    public static final String TABLE_NAME = "genres";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TOKEN = "token";
    public static final String COLUMN_IS_TAG = "is_tag";
    public static final String COLUMN_HAS_PARENTS = "has_parents";
    public static final String COLUMN_IS_ROOT = "is_root";
    public static final String COLUMN_HAS_CHILDREN = "has_children";
    @Deprecated
    public static final String COLUMN_ARTS_COUNT = "arts_n";
    @Deprecated
    public static final String COLUMN_PARENT_ID = "parent_id";
    @DatabaseField(columnName = COLUMN_ID, id = true)
    @SerializedName("id")
    private long mId;

    /**
     * useGetSet makes ORMLite persist this field through getTitle, so an empty title is stored as
     * the JSON name instead.
     */
    @DatabaseField(columnName = COLUMN_TITLE, useGetSet = true)
    @SerializedName("title")
    private String title;

    //mock field to parse Json object
    @SerializedName("name")
    private String mName;

    /**
     * ORMLite loads this eagerly from CountGenreBook rows; each entry holds a book count for one
     * aType.
     */
    @ForeignCollectionField(eager = true)
    public Collection<CountGenreBook> countGenreBookItems;

    @DatabaseField(columnName = COLUMN_IS_ROOT)
    private boolean isRoot;

    /**
     * Sub-genres parsed from inline XML genre entries; fillGenresList turns them into Genre
     * children.
     */
    @ElementList(entry = "genre", inline = true)
    private List<SubGenreDeprecated> mSubGenres;

    @SerializedName("sub")
    private List<Genre> mChildren;

    @DatabaseField(columnName = COLUMN_IS_TAG)
    @SerializedName(value = "is_tag")
    private int mIsTag;

    @SerializedName(value = "arts_n")
    private int mArtsCount;

    @DatabaseField(columnName = COLUMN_TOKEN)
    @SerializedName("token")
    private String token;

    /**
     * Copy-on-write snapshot of countGenreBookItems that getBookCount reads.
     * countGenreBookItemsHashcode holds the collection's hash from when the snapshot was taken.
     */
    public List<CountGenreBook> cachedCountGenreBookItems;
    private boolean mIsParentsFetched;
    private boolean mIsChildrenFetched;
    private int countGenreBookItemsHashcode;
    @DatabaseField(columnName = COLUMN_HAS_PARENTS)
    private boolean hasParents;
    @DatabaseField(columnName = COLUMN_HAS_CHILDREN)
    private boolean hasChildren;
    private List<Genre> parents;

    /**
     * Reads fields in the order writeToParcel writes them. Both count lists are read, and
     * afterwards both are rebuilt from the list read by readList, so the two end up with the same
     * contents.
     */
    public Genre(Parcel in) {
        mId = in.readLong();
        title = in.readString();
        mName = in.readString();
        mChildren = in.createTypedArrayList(CREATOR);
        mIsTag = in.readInt();
        token = in.readString();
        cachedCountGenreBookItems = new ArrayList<>();
        in.readTypedList(cachedCountGenreBookItems, CountGenreBook.CREATOR);
        countGenreBookItems = new ArrayList<>();
        in.readList((List) countGenreBookItems, CountGenreBook.class.getClassLoader());
        isRoot = in.readByte() != 0;
        hasParents = in.readByte() != 0;
        hasChildren = in.readByte() != 0;
        cachedCountGenreBookItems = new CopyOnWriteArrayList<>(countGenreBookItems);
        countGenreBookItems = new ArrayList<>(countGenreBookItems);
        countGenreBookItemsHashcode = 0;
    }

    public static final Parcelable.Creator<Genre> CREATOR = new Parcelable.Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };

    public Genre() {
        // need for ormlite
    }

    public Genre(int id, String title) {
        mId = id;
        this.title = title;
        countGenreBookItems = new ArrayList<>();
        isRoot = false;
    }

    /**
     * Builds the single count entry from this genre's id, the current aType from the core
     * dependency and the passed value. The core dependency must therefore be set up before this
     * constructor runs.
     */
    public Genre(int id, String title, int needed_a_type, String token) {
        mId = id;
        this.title = title;
        countGenreBookItems = new ArrayList<>();
        int aType = CoreDependencyStorage.INSTANCE.getCoreDependency().getAType();
        countGenreBookItems.add(new CountGenreBook(id,
                aType,
                needed_a_type));
        this.token = token;
        isRoot = false;
    }

    /**
     * Checks only the live countGenreBookItems, not the cached snapshot, and needs that collection
     * to be non-null.
     */
    public boolean hasAtypeInfo(int aType) {
        for (CountGenreBook countGenreBook : countGenreBookItems) {
            if (countGenreBook.getAType() == aType) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if either the live collection or the cached snapshot holds at least one entry.
     */
    public boolean hasCountBookGenres(){
        return (countGenreBookItems != null && countGenreBookItems.size() > 0) ||
                (cachedCountGenreBookItems != null && cachedCountGenreBookItems.size() > 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(mId);
        parcel.writeString(title);
        parcel.writeString(mName);
        parcel.writeTypedList(mChildren);
        parcel.writeInt(mIsTag);
        parcel.writeString(token);
        // Writes the cached snapshot first and the live collection second, matching the read order
        // in the Parcel constructor. A null live collection is written as an empty list.
        parcel.writeTypedList(cachedCountGenreBookItems);
        if (countGenreBookItems != null) {
            parcel.writeList(new ArrayList<>(countGenreBookItems));
        } else {
            parcel.writeList(new ArrayList<CountGenreBook>());
        }
        parcel.writeByte((byte) (isRoot ? 1 : 0));
        parcel.writeByte((byte) (hasParents ? 1 : 0));
        parcel.writeByte((byte) (hasChildren ? 1 : 0));
    }

    /**
     * Replaces the children with one Genre per XML sub-genre, so mSubGenres must be non-null.
     * srcId is handed to convertToGenre, which builds each Genre from the sub-genre's own id,
     * title, count and token only.
     */
    public void fillGenresList(long srcId) {
        if (mChildren == null) {
            mChildren = new ArrayList<Genre>();
        }
        mChildren.clear();
        for (SubGenreDeprecated sub : mSubGenres) {
            mChildren.add(sub.convertToGenre(srcId));
        }
    }

    public void setId(Long id) {
        this.mId = id;
    }

    public void setIsRoot(boolean root) {
        this.isRoot = root;
    }

    @Override
    public boolean isRoot() {
        return isRoot;
    }

    /**
     * Falls back to the JSON name when title is null or empty.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return mName;
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHasParents(boolean hasParents) {
        this.hasParents = hasParents;
    }

    public boolean hasParents() {
        return hasParents;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public boolean hasChildren() {
        return hasChildren;
    }

    /**
     * First refreshes the snapshot if there is none or if the live collection's hash differs from
     * the stored one. It then returns the count of the first entry whose aType matches, or 0 if
     * none does. For entries with aType 1 and count 5 and aType 2 and count 3, getBookCount(2)
     * gives 3 and getBookCount(4) gives 0.
     */
    public int getBookCount(int aType){
        if (cachedCountGenreBookItems == null || countGenreBookItems.hashCode() != countGenreBookItemsHashcode) {
            countGenreBookItemsHashcode = countGenreBookItems.hashCode();
            cachedCountGenreBookItems = new CopyOnWriteArrayList<>(countGenreBookItems);
        }
        for (CountGenreBook bookGenre: cachedCountGenreBookItems) {
            if (aType == bookGenre.getAType()) {
                return bookGenre.getCount();
            }
        }
        return 0;
    }

    public List<Genre> getRawChildren() {
        return mChildren;
    }

    /**
     * Root genres report null. Otherwise the first call selects non-tag genres whose _id matches
     * parent_id in GenreToChildren rows whose child_id equals this id. The result is kept, and
     * mIsParentsFetched stops any further queries, so after an SQL error, which is only logged,
     * the parents stay null.
     */
    public void fetchParents(SingleSubscriber singleSubscriber) {
        if (isRoot()) {
            singleSubscriber.onSuccess(null);
            return;
        }

        if (!mIsParentsFetched && parents == null) {
            QueryBuilder<Genre, Long> qb = DatabaseHelper.getInstance().getBookGenresDao().queryBuilder();
            try {
                qb.where().eq(COLUMN_IS_TAG, 0);
                QueryBuilder<GenreToChildren, String> qb2 = DatabaseHelper.getInstance().getGenreToChildrenDao().queryBuilder();
                qb2.where().eq("child_id", mId);
                qb.join(Genre.COLUMN_ID, "parent_id", qb2);
                parents = qb.query();
            } catch (SQLException e) {
                Timber.e("SQL Error %s", e.toString());
            }
            mIsParentsFetched = true;
        }
        singleSubscriber.onSuccess(parents);
    }

    /**
     * Queries only while mChildren is null, so children already set from JSON or fillGenresList
     * are returned as they are. The query uses the builder from the core dependency and selects
     * non-tag genres joined on child_id to link rows whose parent_id is this id. After a logged
     * SQL error mChildren stays null, and the next call queries again.
     */
    public void fetchChildren(SingleSubscriber singleSubscriber) {
        if (!mIsChildrenFetched && mChildren == null) {
            QueryBuilder<Genre, Long> qb = CoreDependencyStorage.INSTANCE.getCoreDependency().getGenreQueryBuilder();
            try {
                qb.where().eq(COLUMN_IS_TAG, 0);
                QueryBuilder<GenreToChildren, String> qb2 = DatabaseHelper.getInstance().getGenreToChildrenDao().queryBuilder();
                qb2.where().eq("parent_id", mId);
                qb.join(Genre.COLUMN_ID, "child_id", qb2);
                mChildren = qb.query();
            } catch (SQLException e) {
                Timber.e("SQL Error %s", e.toString());
            }
            mIsChildrenFetched = false;

        }
        singleSubscriber.onSuccess(mChildren);
    }

    /**
     * Returns the arts_n count from JSON; unlike the per-aType counts, this value is not stored in
     * the database.
     */
    public int getCurrentBookCount() {
        return mArtsCount;
    }

    @Override
    public long getId() {
        return mId;
    }

    /**
     * Only the value 1 counts as a tag.
     */
    public boolean isTag() {
        return mIsTag == 1;
    }

    /**
     * Sets the stored hash to 0, so the next getBookCount rebuilds the snapshot unless the live
     * hash happens to be 0.
     */
    public void clearCache() {
        countGenreBookItemsHashcode = 0;
    }

    /**
     * Compares the id, title and JSON name only, matching hashCode; counts, children and flags are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Genre genre = (Genre) o;
        return mId == genre.mId &&
                Objects.equals(title, genre.title) &&
                Objects.equals(mName, genre.mName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mId, title, mName);
    }

    /**
     * Defers the lookup until subscription. fetchParents runs on the subscribing thread, and each
     * later subscriber gets the kept result.
     */
    @Override
    public Single<List<? extends BaseGenre>> getParents() {
        return Single.create(this::fetchParents);
    }

    /**
     * Defers fetchChildren until subscription, running it on the subscribing thread.
     */
    @Override
    public Single<List<? extends BaseGenre>> getChildren() {
        return Single.create(this::fetchChildren);
    }

    @Override
    public boolean stubGenre() {
        return GenreStubs.isStubGenre(this);
    }

    /**
     * Sub-genre entry read from XML attributes or JSON. As an inner class, each instance is tied
     * to an enclosing Genre.
     */
    public class SubGenreDeprecated {

        @Attribute(name = "id")
        @SerializedName("id")
        private int mId;

        @Attribute(name = "title")
        @SerializedName("title")
        private String mTitle;

        @Attribute(name = "book_count")
        @SerializedName("count")
        private int mBookCount;

        @Attribute(name = "top_book_cover_url", required = false)
        @SerializedName("url")
        private String mTopBookCoverUrl;

        @Attribute(name = "token")
        @SerializedName("token")
        private String mToken;

        public Genre convertToGenre(Long parentId) {
            return new Genre(mId, mTitle, mBookCount, mToken);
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

        public void setParentId(int pid) {
            //stub function
        }

        public String getToken() {
            return mToken;
        }

        public void setToken(String token) {
            mToken = token;
        }
    }
}

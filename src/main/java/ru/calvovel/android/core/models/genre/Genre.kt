/*
 * Defines a genre record that is loaded from JSON through Gson field names, stored in an ORMLite
 * "genres" table, and passed between Android components as a Parcelable. Book counts live in a
 * collection of CountGenreBook items, and getBookCount answers from a copy of it that is rebuilt
 * when the collection's hashCode changes. Titles resolve from dbTitle, falling back to name, and
 * equals, hashCode and parceling all use that resolved title. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package ru.calvovel.android.core.models.genre

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.JvmField

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration

@DatabaseTable(tableName = "genres")
open class Genre : BaseGenre, Parcelable {

    @DatabaseField(columnName = "has_children")
    override var hasChildren: Boolean = false

    @DatabaseField(columnName = "has_parents")
    var hasParents: Boolean = false

    @Deprecated(level = DeprecationLevel.ERROR,
        message = "Проперти для внутреннего использования")
    var mIsChildrenFetched: Boolean = false

    @Deprecated(level = DeprecationLevel.ERROR,
        message = "Проперти для внутреннего использования")
    var mIsParentsFetched: Boolean = false


    private var rawParents: List<Genre>? = null

    @SerializedName("name")
    private var name: String = ""

    /**
     * Eagerly loaded child rows that hold one count per aType; getBookCount reads them through
     * cachedCountGenreBookItems rather than directly.
     */
    @ForeignCollectionField(eager = true)
    var countGenreBookItems: Collection<CountGenreBook> = ArrayList()

    @SerializedName("id")
    @DatabaseField(columnName = "_id", id = true)
    final override var id: Long = 0

    @SerializedName("title")
    @DatabaseField(columnName = "title", useGetSet = true)
    private var dbTitle: String? = null

    @SerializedName("arts_n")
    var currentBookCount: Int = 0

    /**
     * Subgenre list taken from the "sub" JSON key; it has no database column, so it is not stored
     * in the table.
     */
    @SerializedName("sub")
    private var rawChildren: List<Genre>? = null

    @DatabaseField(columnName = "cover_url")
    final override var coverUrl: String? = null

    @DatabaseField(columnName = "url")
    private var url: String? = null

    @DatabaseField(columnName = "is_root")
    final override var isRoot: Boolean = false

    /**
     * Stored as an int so it maps straight to the JSON and column values; isTag treats only the
     * value 1 as true.
     */
    @SerializedName("is_tag")
    @DatabaseField(columnName = "is_tag")
    private var isTagValue: Int = 0

    @SerializedName("token")
    @DatabaseField(columnName = "token")
    private var token: String? = null

    /**
     * Copy of countGenreBookItems taken when countGenreBookItemsHashcode was last set; null until
     * first built or restored from a Parcel.
     */
    var cachedCountGenreBookItems: List<CountGenreBook>? = null
    /**
     * Hash of countGenreBookItems at the time of the last copy; 0 means no copy has been matched
     * yet.
     */
    private var countGenreBookItemsHashcode: Int = 0

    companion object {
        const val TABLE_NAME: String = "genres"
        const val COLUMN_ID: String = "_id"
        const val COLUMN_TITLE: String = "title"

        @Deprecated("")
        const val COLUMN_PARENT_ID: String = "parent_id"
        const val COLUMN_IS_TAG: String = "is_tag"
        const val COLUMN_TOKEN: String = "token"
        const val COLUMN_IS_ROOT: String = "is_root"
        const val COLUMN_HAS_PARENTS: String = "has_parents"
        const val COLUMN_HAS_CHILDREN: String = "has_children"
        const val COLUMN_COVER_URL: String = "cover_url"
        const val COLUMN_URL: String = "url"

        @JvmField
        val CREATOR: Parcelable.Creator<Genre> =
            object : Parcelable.Creator<Genre> {
                override fun createFromParcel(parcel: Parcel): Genre {
                    return Genre(parcel)
                }

                override fun newArray(size: Int): Array<Genre?> {
                    return arrayOfNulls<Genre>(size)
                }
            }

        @Deprecated(
            message = "Костыль для джавы, потому что она не видит что val переопределён на var",
            replaceWith = ReplaceWith(expression = "genre.isRoot = true")
        )
        /**
         * Can only set isRoot to true; there is no matching way here to clear it.
         */
        fun setIsRoot(genre: Genre) {
            genre.isRoot = true
        }
    }

    constructor()

    constructor(id: Int, title: String) {
        this.id = id.toLong()
        this.dbTitle = title
    }

    /**
     * When bookCount is given, it becomes the single count entry, tagged with the aType from the
     * core dependency, and also currentBookCount; with null both keep their defaults.
     */
    constructor(id: Int, title: String, bookCount: Int?) : this(id, title) {
        if (bookCount != null) {
            countGenreBookItems = arrayListOf(
                CountGenreBook(
                    id,
                    CoreDependencyStorage.coreDependency.aType,
                    bookCount
                )
            )
            currentBookCount = bookCount
        }
    }

    constructor(
        id: Int,
        title: String,
        artsCnt: Int,
        subgenres: List<Genre>?,
        coverUrl: String?,
        url: String
    ) : this(id, title) {
        this.name = title
        this.currentBookCount = artsCnt
        this.rawChildren = subgenres
        this.coverUrl = coverUrl
        this.url = url
    }

    /**
     * Genres built this way always count as tags, because isTagValue is set to 1.
     */
    constructor(
        id: Int,
        title: String,
        isRoot: Boolean,
        url: String?
    ) : this(id, title) {
        this.isRoot = isRoot
        this.url = url
        this.isTagValue = 1
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        dbTitle = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        isTagValue = parcel.readInt()
        token = parcel.readString()
        val countGenre = ArrayList<CountGenreBook>()
        // Typed items are read first because writeToParcel writes the typed list before the plain
        // list; swapping these reads would misalign every later field.
        parcel.readTypedList(countGenre, CountGenreBook.CREATOR)
        parcel.readList(countGenreBookItems as List<*>, CountGenreBook::class.java.getClassLoader())

        isRoot = parcel.readByte().toInt() != 0
        hasParents = parcel.readByte().toInt() != 0
        hasChildren = parcel.readByte().toInt() != 0

        // The restored items seed both the cache and a fresh source list, and the hash is reset so
        // the next getBookCount recomputes it.
        cachedCountGenreBookItems = CopyOnWriteArrayList(countGenre)
        countGenreBookItems = ArrayList(countGenre)
        countGenreBookItemsHashcode = 0

        coverUrl = parcel.readString()
        url = parcel.readString()
    }

    /**
     * Resetting the stored hash forces the next getBookCount to rebuild its copy, unless the
     * collection's hashCode is itself 0.
     */
    fun clearCache() {
        countGenreBookItemsHashcode = 0
    }

    fun isTag(): Boolean = (isTagValue == 1)

    /**
     * Compares the resolved title, so a genre with dbTitle "" and name "Drama" equals one with
     * dbTitle "Drama", given the same id and name.
     */
    override fun equals(other: Any?): Boolean =
        (this === other) || (other is Genre && this.id == other.id && this.title == other.title && this.name == other.name)

    /**
     * Example: items [(aType 1, count 5)] give 5 for bookType 1 and 0 for bookType 2; the
     * appConfiguration argument is not read.
     */
    fun getBookCount(bookType: Int, appConfiguration: AppConfiguration): Int {
        // Rebuild the cached copy whenever the source collection has changed
        if (cachedCountGenreBookItems == null ||
            countGenreBookItems.hashCode() != countGenreBookItemsHashcode
        ) {
            countGenreBookItemsHashcode = countGenreBookItems.hashCode()
            // Snapshot into a CopyOnWriteArrayList so the lookup below iterates a separate copy
            // from the source collection.
            cachedCountGenreBookItems = CopyOnWriteArrayList(countGenreBookItems)
        }
        return cachedCountGenreBookItems?.firstOrNull { it.aType == bookType }?.count ?: 0
    }

    override fun hashCode(): Int = Objects.hash(id, title, name)

    /**
     * True if either the source collection or the cached copy has entries.
     */
    fun hasCountBookGenres(): Boolean = !countGenreBookItems.isEmpty() ||
            !cachedCountGenreBookItems.isNullOrEmpty()

    override var title: String
        get() {
            // Because getDbTitle already falls back to name, this yields name whenever dbTitle is
            // null or empty.
            return getDbTitle() ?: name
        }
        set(value) {
            dbTitle = value
        }

    /**
     * Treats an empty dbTitle like null, so both "" and null resolve to name.
     */
    fun getDbTitle(): String? = dbTitle.run { if (!isNullOrEmpty()) this else null } ?: name

    fun setDbTitle(title: String?) {
        dbTitle = title
    }

    fun setRawChildren(pRawChildren: List<Genre>?) {
        rawChildren = pRawChildren
    }

    @Deprecated(
        message = "Не стоит напрямую использовать эту проперти",
        replaceWith = ReplaceWith("getChildren()", "ru.calvovel.android.core.models.genre")
    )
    fun getRawChildren(): List<Genre>? {
        return rawChildren
    }

    @Deprecated(
        message = "Не стоит напрямую использовать эту проперти",
        replaceWith = ReplaceWith("getParents()", "ru.calvovel.android.core.models.genre")
    )
    fun getRawParents(): List<Genre>? {
        return rawParents
    }

    @Deprecated(
        message = "Не стоит напрямую использовать эту проперти",
        replaceWith = ReplaceWith("getParents()", "ru.calvovel.android.core.models.genre")
    )
    fun setRawParents(rawParents: List<Genre>?) {
        this.rawParents = rawParents
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format read back by the Parcel constructor; any change must be
     * made in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // Writes the resolved title, so a genre with only a name comes back with that name stored
        // in dbTitle.
        dest.writeString(title)
        dest.writeString(name)
        dest.writeInt(isTagValue)
        dest.writeString(token)
        // Prefers the cached copy and falls back to a copy of the source collection when no cache
        // has been built.
        dest.writeTypedList(cachedCountGenreBookItems ?: ArrayList(countGenreBookItems))
        dest.writeList(ArrayList(countGenreBookItems))
        dest.writeByte((if (isRoot) 1 else 0).toByte())
        dest.writeByte((if (hasParents) 1 else 0).toByte())
        dest.writeByte((if (hasChildren) 1 else 0).toByte())
        dest.writeString(coverUrl)
        dest.writeString(url)
    }
}

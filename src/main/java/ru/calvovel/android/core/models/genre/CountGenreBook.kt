/*
 * Maps a row of the CountGenre table that pairs a genre with a book count and an aType value, and
 * lets the same object pass between Android components as a Parcelable. ORMLite builds instances
 * through the no-argument constructor. The parcel path carries only aType, count and id, in that
 * fixed order, so a copy rebuilt from a parcel has no genre attached.
 */
package ru.calvovel.android.core.models.genre

import android.os.Parcel
import android.os.Parcelable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.calvovel.android.core.di.CoreDependencyStorage

@DatabaseTable(tableName = CountGenreBook.TABLE_NAME)
class CountGenreBook : Parcelable {

    @DatabaseField(columnName = COLUMN_BOOK_COUNT) var count: Int = 0
    @DatabaseField(generatedId = true, columnName = "_id") var id: Int = 0
    /**
     * Read from the shared core dependency whenever an instance is created, including ORMLite's
     * no-argument construction, until a stored or passed value replaces it.
     */
    @DatabaseField(columnName = COLUMN_A_TYPE) var aType: Int = CoreDependencyStorage.coreDependency.aType
    @DatabaseField(foreign = true, foreignAutoRefresh = true) var genre: Genre? = null

    constructor()

    /**
     * Reads must follow writeToParcel's order: aType, count, id.
     */
    constructor(parcel: Parcel) {
        aType = parcel.readInt()
        count = parcel.readInt()
        id = parcel.readInt()
    }

    constructor(genreId: Int, aType: Int, count: Int) {
        this.aType = aType
        this.count = count
        id = genreId
    }

    constructor(genre: Genre?, aType: Int, count: Int) {
        this.aType = aType
        this.count = count
        this.genre = genre
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(aType)
        dest.writeInt(count)
        dest.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "CountGenre"
        const val COLUMN_A_TYPE = "atype"
        const val COLUMN_BOOK_COUNT = "book_count"

        @JvmField
        val CREATOR: Parcelable.Creator<CountGenreBook> = object : Parcelable.Creator<CountGenreBook> {
            override fun createFromParcel(source: Parcel): CountGenreBook {
                return CountGenreBook(source)
            }

            override fun newArray(size: Int): Array<CountGenreBook?> {
                return arrayOfNulls(size)
            }
        }
    }
}

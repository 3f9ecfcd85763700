/*
 * ORMLite-mapped row holding a book count for one genre and type value, which can also be passed
 * through a Parcel. The parcel carries only aType, count and id, in that order, so genre is null
 * after unparcelling.
 */
package ru.calvovel.android.core.models

import android.os.Parcel
import android.os.Parcelable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.genre.Genre

@DatabaseTable(tableName = CountGenreBook.TABLE_NAME)
class CountGenreBook : Parcelable {
    @DatabaseField(generatedId = true, columnName = "_id")
    var id = 0

    @DatabaseField(columnName = COLUMN_BOOK_COUNT)
    var count = 0

    /**
     * foreignAutoRefresh makes ORMLite load the full genre row whenever this row is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    var genre: Genre? = null

    @DatabaseField(columnName = COLUMN_A_TYPE)
    var aType = CoreDependencyStorage.getCoreDependency().aType

    constructor() {}

    constructor(source: Parcel) : this() {
        // The read order must match writeToParcel: aType, count, id.
        aType = source.readInt()
        count = source.readInt()
        id = source.readInt()
    }

    /**
     * genre is a reference that carries only genreId.
     */
    constructor(genreId: Int?, aType: Int, count: Int) : this() {
        this.aType = aType
        this.count = count
        // A null genreId leaves genre null; otherwise genre is a new Genre built from the id.
        this.genre = genreId?.let { Genre(it, "") }
    }

    constructor(genre: Genre?, aType: Int, count: Int) : this() {
        this.aType = aType
        this.count = count
        this.genre = genre
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(aType)
        dest.writeInt(count)
        dest.writeInt(id)
    }

    companion object {
        const val TABLE_NAME = "CountGenre"
        const val COLUMN_BOOK_COUNT = "book_count"
        const val COLUMN_A_TYPE = "atype"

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

/*
 * Stores a per-genre book count as an ORMLite row in the CountGenre table, linked to a Genre by
 * foreign key and tagged with an aType. It also moves through a Parcel, which carries only aType,
 * count and id.
 */
package ru.calvovel.android.models

import android.os.Parcel
import android.os.Parcelable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.calvovel.android.LitresApp

@DatabaseTable(tableName = CountGenreBook.TABLE_NAME)
class CountGenreBook : Parcelable {
    @DatabaseField(generatedId = true, columnName = "_id")
    var id: Int = 0

    /**
     * foreignAutoRefresh makes ORMLite load the referenced Genre row whenever this row is read,
     * not just its id.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    var genre: Genre? = null

    @DatabaseField(columnName = CountGenreBook.COLUMN_BOOK_COUNT)
    var count: Int = 0

    /**
     * Holds the app-wide value unless a constructor or the Parcel overwrites it.
     */
    @DatabaseField(columnName = CountGenreBook.COLUMN_A_TYPE)
    var aType: Int = LitresApp.getATypeForApp()

    /**
     * Reads aType, count and id in the same order writeToParcel writes them. genre is not carried,
     * so it stays null here.
     */
    constructor(`in`: Parcel) {
        this.aType = `in`.readInt()
        this.count = `in`.readInt()
        this.id = `in`.readInt()
    }

    constructor()

    constructor(genre: Genre?, aType: Int, count: Int) {
        this.aType = aType
        this.count = count
        this.genre = genre
    }

   /**
    * A null genreId gives a null genre. Otherwise the Genre built here holds just the id, which is
    * what the foreign key column stores.
    */
   constructor(genreId: Int?, aType: Int, count: Int) {
        this.aType = aType
        this.count = count
        this.genre = genreId?.let { Genre(it, null) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.aType)
        dest.writeInt(this.count)
        dest.writeInt(this.id)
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

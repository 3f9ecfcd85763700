/*
 * Maps one row of the ORMLite link table that ties a Book to a GenreDomain, with the pair marked
 * as a unique combination. The string key is built lazily from both sides, so book and genre must
 * be set before id is first read.
 */
package ru.calvovel.android.core.models.genre

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.calvovel.android.core.models.book.database.Book

@DatabaseTable(tableName = BookToGenre.TABLE_NAME)
class BookToGenre() {

	companion object {
		const val TABLE_NAME = "BookToGenre"
		const val COLUMN_BOOK_ID = "book_id"
		const val COLUMN_GENRE_ID = "genre_id"
	}

	@DatabaseField(columnName = "_id", id = true, useGetSet = true)
	var id: String = ""
		get() {
			if (field.isEmpty()) {
				// A book with hubId 42 and genre id 7 gives the key "42/7", and that value is then
				// cached in the field.
				field = "${book.hubId}/${genre.id}"
			}
			return field
		}

	@DatabaseField(columnName = COLUMN_BOOK_ID, foreign = true, uniqueCombo = true)
	lateinit var book: Book

	@DatabaseField(columnName = COLUMN_GENRE_ID, foreign = true, uniqueCombo = true)
	lateinit var genre: GenreDomain

	constructor(book: Book, genre: GenreDomain): this() {
		this.book = book
		this.genre = genre
	}

	override fun equals(other: Any?): Boolean {
		return this === other || other is BookToGenre && id == other.id
	}

	override fun hashCode(): Int {
		var result = book.hashCode()
		result = 31 * result + genre.hashCode()
		return result
	}
}

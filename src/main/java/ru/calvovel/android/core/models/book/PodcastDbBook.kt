/*
 * Maps rows of the ORMLite table podcast_book to objects keyed by hubId in the _id column. Because
 * every constructor parameter has a default, Kotlin also generates a no-argument constructor. The
 * companion constants repeat the table and column names for use in queries.
 */
package ru.calvovel.android.core.models.book

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
@DatabaseTable(tableName = "podcast_book")
class PodcastDbBook(
    @DatabaseField(id = true, columnName = PodcastDbBook.COLUMN_HUB_ID) val hubId: Long = 0L,
    @DatabaseField(columnName = PodcastDbBook.COLUMN_DATE_WRITTEN) val dateWritten: String? = null,
    @DatabaseField(columnName = PodcastDbBook.COLUMN_ORDER_NUMBER) val orderNumber: Int? = null
) {
    companion object {
        const val TABLE_NAME = "podcast_book"
        const val COLUMN_HUB_ID = "_id"
        const val COLUMN_DATE_WRITTEN = "date_written"
        const val COLUMN_ORDER_NUMBER = "order_number"
    }
}

/*
 * Maps one row of the podcast_collection table to an immutable ORMLite entity holding a hub's
 * prices, in-app product, completeness and episode counts. Every constructor parameter has a
 * default, so Kotlin also emits a no-argument constructor.
 */
package ru.calvovel.android.core.models.book

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
@DatabaseTable(tableName = PodcastCollectionDb.TABLE_NAME)
class PodcastCollectionDb(
    @DatabaseField(columnName = COLUMN_HUB_ID, id = true)
    val hubId: Long = 0L,

    @DatabaseField(columnName = COLUMN_BASE_PRICE)
    val basePrice: Float = 0f,

    @DatabaseField(columnName = COLUMN_FINAL_PRICE)
    val finalPrice: Float = 0f,

    @DatabaseField(columnName = COLUMN_INAPP_PRICE)
    val inappPrice: Float = 0f,

    @DatabaseField(columnName = COLUMN_INAPP_NAME)
    val inappName: String? = null,

    @DatabaseField(columnName = COLUMN_COMPLETE)
    val podcastComplete: Boolean = false,

    @DatabaseField(columnName = COLUMN_EPISODES_COUNT)
    val podcastEpisodesCount: Int? = null,

    @DatabaseField(columnName = COLUMN_LEFT_TO_BUY)
    val podcastLeftToBuy: Int? = null,

    @DatabaseField(columnName = COLUMN_DATE_WRITTEN)
    val dateWritten: String? = null
) {
    /**
     * The columns are named by these constants, so renaming one points both the table mapping and
     * any query using it at a different column.
     */
    companion object {
        const val TABLE_NAME = "podcast_collection"
        /**
         * This is the id column holding hubId, so each hubId maps to at most one row.
         */
        const val COLUMN_HUB_ID = "_id"
        const val COLUMN_BASE_PRICE = "base_pirce"
        const val COLUMN_FINAL_PRICE = "final_price"
        const val COLUMN_INAPP_PRICE = "inapp_price"
        const val COLUMN_INAPP_NAME = "inapp_name"
        const val COLUMN_COMPLETE = "complete"
        const val COLUMN_EPISODES_COUNT = "episodes_count"
        /**
         * Nullable, like episodes_count, so a row can store no count.
         */
        const val COLUMN_LEFT_TO_BUY = "left_to_buy"
        const val COLUMN_DATE_WRITTEN = "date_written"
    }
}

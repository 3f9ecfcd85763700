/*
 * Name constants for the podcast_book table and two of its columns.
 */
package ru.calvovel.android.core.db.helpers

internal object PodcastDbBookOldSchema {
    const val TABLE_NAME = "podcast_book"
    const val COLUMN_ORDER_NUMBER = "order_number"
    const val COLUMN_HUB_ID = "_id"
}

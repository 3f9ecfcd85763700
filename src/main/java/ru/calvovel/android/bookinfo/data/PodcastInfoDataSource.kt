/*
 * Reads a cached podcast collection record for a book from the local database by its id.
 */
package ru.calvovel.android.bookinfo.data

import java.sql.SQLException

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.book.PodcastCollectionDb

@Deprecated("Use ru.calvovel.android.bookinfo.data.podcastcollection.PodcastCollectionRepositoryImpl")
class PodcastInfoDataSource(private val databaseHelper: DatabaseHelper) {
    /**
     * SQL errors propagate to the caller; they are neither caught nor wrapped here.
     */
    @Throws(SQLException::class)
    fun getPodcastCollectionDbFromCache(bookId: Long): PodcastCollectionDb? =
        databaseHelper.getPodcastCollectionDao().queryForId(bookId)
}

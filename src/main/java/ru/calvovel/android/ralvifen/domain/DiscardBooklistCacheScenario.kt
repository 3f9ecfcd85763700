/*
 * Clears cached book lists. It first clears the selections cache, then deletes every BookCacheInfo
 * row whose cache_tag differs from the my-book-list id, so only that list's cache rows survive.
 */
package ru.calvovel.android.ralvifen.domain

import androidx.annotation.WorkerThread
import com.j256.ormlite.stmt.DeleteBuilder
import java.sql.SQLException

import ru.calvovel.android.ralvifen.LTCacheIds
import ru.calvovel.android.collections.domain.ClearSelectionsCacheUseCase
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.BookCacheInfo

class DiscardBooklistCacheScenario(
    private val clearSelectionsCacheUseCase: ClearSelectionsCacheUseCase,
    private val databaseHelper: DatabaseHelper
) {

    /**
     * Runs blocking database work, so callers must stay off the main thread.
     */
    @WorkerThread
    operator fun invoke() {
        clearSelectionsCacheUseCase.invoke(null)
        val idForMyBookList = LTCacheIds.idForMyBookList()
        try {
            val deleteBuilder: DeleteBuilder<BookCacheInfo, Long> = databaseHelper.getBookCacheInfoDao().deleteBuilder()
            deleteBuilder.where().ne("cache_tag", idForMyBookList)
            deleteBuilder.delete()
        } catch (e: SQLException) {
            // A failed delete is only printed, while the selections cache stays cleared.
            e.printStackTrace()
        }
    }
}

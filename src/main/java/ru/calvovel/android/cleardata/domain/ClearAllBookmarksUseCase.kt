/*
 * Wipes locally stored bookmarks and selection notes, and reports any failure as a returned
 * exception instead of throwing it.
 */
package ru.calvovel.android.cleardata.domain

import android.database.SQLException
import com.j256.ormlite.table.TableUtils
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepository
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.SelectionNote

class ClearAllBookmarksUseCase(
    private val databaseHelper: DatabaseHelper,
    private val pdfBookmarkRepository: PdfBookmarkRepository
) {
    /**
     * Returns null on success; java.sql exceptions are wrapped into the Android SQLException, and
     * steps already done stay done if a later one fails.
     */
    suspend operator fun invoke(): SQLException? = try {
        pdfBookmarkRepository.clearLocalData()
        TableUtils.clearTable(databaseHelper.selectionNoteDao.connectionSource, SelectionNote::class.java)
        null
    } catch (e: SQLException) {
        e
    } catch (e: java.sql.SQLException) {
        SQLException(e.message, e)
    }
}

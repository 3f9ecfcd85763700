/*
 * Empties the PDF selection note table and then the selection note table, returning any failure as
 * a value instead of throwing it. A null result means both tables were cleared.
 */
package ru.calvovel.android.account.domain.logout

import android.database.SQLException
import com.j256.ormlite.table.TableUtils
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.PdfSelectionNote
import ru.calvovel.android.core.models.SelectionNote

class ClearAllBookmarksUseCase(private val databaseHelper: DatabaseHelper) {
    operator fun invoke(): SQLException? {
        return try {
            TableUtils.clearTable(
                databaseHelper.pdfBookmarkDao.connectionSource,
                PdfSelectionNote::class.java
            )
            TableUtils.clearTable(
                databaseHelper.selectionNoteDao.connectionSource,
                SelectionNote::class.java
            )
            null
        } catch (e: SQLException) {
            e
        } catch (e: java.sql.SQLException) {
            // A java.sql exception from TableUtils is wrapped in android.database.SQLException so
            // callers check one type. If the first table fails to clear, the second is not
            // attempted.
            SQLException(e.message, e)
        }
    }
}

/*
 * Declares the removal of a book's files, which may throw SQLException.
 */
package ru.calvovel.android.core.di.managers

import ru.calvovel.android.core.models.BookMainInfo
import java.sql.SQLException

interface BookManager {
    @Throws(SQLException::class)
    fun deleteBookFilesIfAvailable(bookInfo: BookMainInfo)
}

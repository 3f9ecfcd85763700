/*
 * On logout, drops ownership flags and reading progress for locally stored books and audio serial
 * episodes.
 */
package ru.calvovel.android.cleardata.domain.usecase

import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.audioserialepisode.AudioSerialEpisodesDao

class DropMyBooksOnLogout(
    private val databaseHelper: DatabaseHelper,
    private val bookRepository: BookRepository,
    private val audioSerialEpisodesDao: AudioSerialEpisodesDao
) {
    suspend operator fun invoke() {
        // clear flag of purchased books
        bookRepository.clearIsMineStatusInDb()
        audioSerialEpisodesDao.clearIsOwnedStatus()

        // There is no where clause, so every local book row gets read_percent 0 and a null last
        // read chapter number.
        databaseHelper.localDbBookDao.updateBuilder()
            .updateColumnValue("read_percent", 0)
            .updateColumnExpression("column_serial_last_read_chapter_number", "null")
            .update()
    }
}

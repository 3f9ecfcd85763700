/*
 * Deletes the stored per-section book counts of "my books" through the DAO, suspending until the
 * call returns.
 */
package ru.calvovel.android.cleardata.domain.usecase

import ru.calvovel.android.core.db.room.book.my.MyBooksSectionBookCountDao

class ClearMyBooksSectionBookCountTask(
    private val myBooksSectionBookCountDao: MyBooksSectionBookCountDao
) {
    suspend operator fun invoke() {
        myBooksSectionBookCountDao.delete()
    }
}

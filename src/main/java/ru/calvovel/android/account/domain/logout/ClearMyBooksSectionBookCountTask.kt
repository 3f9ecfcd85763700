package ru.calvovel.android.account.domain.logout

import ru.calvovel.android.core.db.room.book.my.MyBooksSectionBookCountDao

/**
 * Deletes the stored My Books section book counts through the Room DAO, called from a coroutine.
 */
class ClearMyBooksSectionBookCountTask(
    private val myBooksSectionBookCountDao: MyBooksSectionBookCountDao
) {
    suspend operator fun invoke() {
        myBooksSectionBookCountDao.delete()
    }
}

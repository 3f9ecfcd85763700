/*
 * Reads and writes cached order-detail entities through the injected DAO. Both calls suspend, so
 * callers must run them inside a coroutine.
 */
package ru.calvovel.android.paperorderdetails.data.source

import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaDetailsDao
import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaDetailsEntity

class WelvoViaDetailsLocalDataSource(
    private val welvoViaDetailsDao: WelvoViaDetailsDao,
) {
    suspend fun getWelvoViaDetails(id: Int) = welvoViaDetailsDao.getById(id)

    suspend fun saveWelvoViaDetails(entity: WelvoViaDetailsEntity) {
        welvoViaDetailsDao.insert(entity)
    }
}

/*
 * Thin suspend wrapper over WelvoViaDetailsDao: it loads one details entity by integer id, passing
 * on the DAO's nullable result unchanged, and saves an entity through the DAO's insert.
 */
package ru.calvovel.android.paper.orderdetails.data.source

import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaDetailsDao
import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaDetailsEntity

class WelvoViaDetailsLocalDataSource(
    private val welvoViaDetailsDao: WelvoViaDetailsDao,
) {

    suspend fun getWelvoViaDetails(id: Int): WelvoViaDetailsEntity? {
        return welvoViaDetailsDao.getById(id)
    }

    suspend fun saveWelvoViaDetails(entity: WelvoViaDetailsEntity) {
        welvoViaDetailsDao.insert(entity)
    }
}

/*
 * Passes paper order rows straight through to WelvoViaDetailsDao: pages are read by limit and
 * offset, new rows are appended with insertAll, and overrideAll receives the whole replacement
 * list.
 */
package ru.calvovel.android.paper.orderhistory.data.source

import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaDetailsDao
import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaDetailsEntity

class PaperOrdersLocalDataSource(
    private val welvoViaDetailsDao: WelvoViaDetailsDao,
) {
    suspend fun getPaperOrders(limit: Int, offset: Int): List<WelvoViaDetailsEntity> =
        welvoViaDetailsDao.getPage(limit, offset)

    suspend fun insertPaperOrders(entities: List<WelvoViaDetailsEntity>) {
        welvoViaDetailsDao.insertAll(entities)
    }

    suspend fun overridePaperOrders(entities: List<WelvoViaDetailsEntity>) {
        welvoViaDetailsDao.overrideAll(entities)
    }
}

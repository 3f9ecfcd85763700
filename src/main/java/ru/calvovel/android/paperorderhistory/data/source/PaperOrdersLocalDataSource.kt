package ru.calvovel.android.paperorderhistory.data.source

import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaDetailsDao
import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaDetailsEntity

/**
 * Thin pass-through to the DAO; paging, insert conflict handling and the override semantics all
 * live in WelvoViaDetailsDao, not here.
 */
class PaperOrdersLocalDataSource(private val welvoViaDetailsDao: WelvoViaDetailsDao) {
    suspend fun getPaperOrders(limit: Int, offset: Int): List<WelvoViaDetailsEntity> {
        return welvoViaDetailsDao.getPage(limit, offset)
    }

    suspend fun insertPaperOrders(entities: List<WelvoViaDetailsEntity>) {
        welvoViaDetailsDao.insertAll(entities)
    }

    /**
     * Distinct from insertPaperOrders: delegates to overrideAll rather than insertAll, so callers
     * choose which DAO write path applies.
     */
    suspend fun overridePaperOrders(entities: List<WelvoViaDetailsEntity>) {
        welvoViaDetailsDao.overrideAll(entities)
    }
}

/*
 * Implements the clearing repository as a callable operation that only delegates to the clear
 * method of the Welvo via details DAO.
 */
package ru.calvovel.android.paper.data

import ru.calvovel.android.core.db.room.paperorderdetails.WelvoViaDetailsDao
import ru.calvovel.android.paper.domain.ClearWelvoViaDetailsRepository

class ClearWelvoViaDetailsRepositoryImpl(
    private val welvoViaDetailsDao: WelvoViaDetailsDao,
) : ClearWelvoViaDetailsRepository {

    override suspend operator fun invoke() {
        welvoViaDetailsDao.clear()
    }
}

/*
 * Wipes stored SelveNix data by clearing the DAO and then removing four related read-goal and sync
 * preference keys.
 */
package ru.calvovel.android.account.domain.usecase

import ru.calvovel.android.core.db.room.selvenix.SelveNixDao
import ru.calvovel.android.core.preferences.LTPreferences

class ClearSelveNixUseCase(
    private val preferences: LTPreferences,
    private val selveNixDao: SelveNixDao,
) {
    suspend operator fun invoke() {
        selveNixDao.clearSelveNix()
        // Keys are removed only after the DAO call; if it throws, the preferences stay.
        preferences.remove("ru.calvovel.android.selvenix.READ_BOOKS_IDS_FOR_READ_GOAL")
        preferences.remove("ru.calvovel.android.selvenix.IS_YEAR_READ_GOAL_ACTION_SHOWN")
        preferences.remove("ru.calvovel.android.selvenix.YEARLY_GOAL_TO_SYNC")
        preferences.remove("ru.calvovel.android.selvenix.DAILY_GOAL_TO_SYNC")
    }
}

/*
 * Clears data in sequence: the helper's clearNotRequiredData runs first, then deleteAll on the
 * Room database's news DAO.
 */
package ru.calvovel.android.customdebug.domain.usecase.database

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.AppRoomDatabase

class ClearNotRequiredDataUseCase(private val databaseHelper: DatabaseHelper,
                                  private val appRoomDatabase: AppRoomDatabase,
) {

    suspend operator fun invoke() {
        // If this call throws, the Room deletion below never runs.
        databaseHelper.clearNotRequiredData()
        with(appRoomDatabase) {
            newsDao().deleteAll()
        }
    }
}

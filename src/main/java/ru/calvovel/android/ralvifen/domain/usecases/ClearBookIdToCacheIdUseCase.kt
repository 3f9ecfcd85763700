/*
 * Empties the whole CacheIdToBookId table through the database helper, with no filter on any id.
 */
package ru.calvovel.android.ralvifen.domain.usecases

import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.CacheIdToBookId

class ClearBookIdToCacheIdUseCase(private val databaseHelper: DatabaseHelper) {

    operator fun invoke() {
        databaseHelper.clearTable(CacheIdToBookId::class.java)
    }
}

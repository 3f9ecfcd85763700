/*
 * Declares the operations on daily and yearly goal progress: setting a goal value, reading it with
 * an optional refresh, adding progress, resetting, checking setup, paging read-book data and bulk
 * inserting records. Reads return either a NetworkFailure or a possibly null result.
 */
package ru.calvovel.android.shared.selvenix.domain.repository

import ru.calvovel.android.core.models.selvenix.GoalAchieveProgress
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerDay
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface SelveNixRepository {
    suspend fun updateDailySelveNix(goalToRead: Int)
    suspend fun updateYearlySelveNix(goalToRead: Int)

    suspend fun getDailySelveNix(refresh: Boolean) : Either<NetworkFailure, GoalAchieveProgressPerDay?>
    suspend fun getYearlySelveNix(refresh: Boolean) : Either<NetworkFailure, GoalAchieveProgressPerYear?>

    suspend fun increaseProgressDailySelveNix(progress: Int)
    suspend fun increaseProgressYearlySelveNix(progress: Int)

    suspend fun isSelveNixSetup() : Boolean

    suspend fun resetDailyGoal()

    suspend fun resetYearlyGoal()

    /**
     * after is optional, and limit defaults to 100 when the caller omits it.
     */
    suspend fun loadReadBooksIdAfterTheDate(
        since: String,
        after: String?,
        limit: Long = 100L
    ): Either<NetworkFailure, ArtResponse>

    /**
     * The whole set is stored with one shared lastUpdatedDate value.
     */
    suspend fun insertSelveNix(setOfSelveNix: Set<GoalAchieveProgress>, lastUpdatedDate: Long)
}

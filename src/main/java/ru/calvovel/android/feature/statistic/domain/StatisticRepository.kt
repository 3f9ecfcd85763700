/*
 * Declares the source of user statistics, giving either a CatalitFailure or a UserStatistic for a
 * paging range and types.
 */
package ru.calvovel.android.feature.statistic.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.exceptions.CatalitFailure
import ru.calvovel.android.profile.domain.UserStatistic

interface StatisticRepository {
    suspend fun getUserStat(start: Int, count: Int, atype: List<Int>): Either<CatalitFailure, UserStatistic>
}

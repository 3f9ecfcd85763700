/*
 * Exposes user statistic loading as a callable suspend function that passes the paging and type
 * arguments unchanged to the repository.
 */
package ru.calvovel.android.feature.statistic.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.exceptions.CatalitFailure
import ru.calvovel.android.profile.domain.UserStatistic

class LoadStatisticUseCase(private val repository: StatisticRepository) {
    suspend operator fun invoke(start: Int, count: Int, atype: List<Int>): Either<CatalitFailure, UserStatistic> =
        repository.getUserStat(start, count, atype)
}

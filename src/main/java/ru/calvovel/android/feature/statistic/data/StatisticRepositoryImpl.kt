/*
 * Implements the statistic repository by passing the paging arguments and the type filter straight
 * to the client's suspending user-stat extension, along with the mapper and genre repository that
 * extension needs.
 */
package ru.calvovel.android.feature.statistic.data

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.feature.statistic.domain.StatisticDataMapper
import ru.calvovel.android.feature.statistic.domain.StatisticRepository
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.exceptions.CatalitFailure
import ru.calvovel.android.profile.domain.UserStatistic

class StatisticRepositoryImpl(
    private val catalitClient: LTCatalitClient,
    private val statisticDataMapper: StatisticDataMapper,
    private val genreRepository: GenreRepository,
) : StatisticRepository {
    override suspend fun getUserStat(
        start: Int,
        count: Int,
        atype: List<Int>,
    ): Either<CatalitFailure, UserStatistic> {
        // Failures come back as Left values from the extension; nothing is caught or retried here.
        return catalitClient.getSuspendUserStat(
            start,
            count,
            atype,
            statisticDataMapper,
            genreRepository,
        )
    }
}

/*
 * Turns the callback-based user genre statistics request into a suspending call. On success, each
 * returned entry gets its genre looked up by id and is mapped to a statistic item, and the list is
 * wrapped in a UserStatistic. On error, the code and message become a CatalitFailure. The
 * continuation is resumed from whichever callback fires.
 */
package ru.calvovel.android.feature.statistic.data

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.feature.statistic.domain.StatisticDataMapper
import ru.calvovel.android.feature.statistic.domain.StatisticMapData
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.exceptions.CatalitFailure
import ru.calvovel.android.network.response.GenreTopArtsResponse
import ru.calvovel.android.profile.domain.UserStatistic

internal suspend fun LTCatalitClient.getSuspendUserStat(
    start: Int,
    count: Int,
    atype: List<Int>,
    statisticDataMapper: StatisticDataMapper,
    genreRepository: GenreRepository,
): Either<CatalitFailure, UserStatistic> {
    // suspendCoroutine suspends until one of the two callbacks below resumes the continuation;
    // resuming it a second time would throw.
    return suspendCoroutine { continuation ->
        getUserGenresStat(
            start, count, atype,
            { data ->
                (data as List<GenreTopArtsResponse>).let { genreTopArtsResponses ->
                    CoroutineScope(continuation.context).launch {
                        val statistics = genreTopArtsResponses.map {
                            // A failed lookup gives a null genre instead of failing the whole
                            // statistic.
                            val genre = genreRepository.requestGenreById(it.genreId)
                                .rightOrNull()
                            statisticDataMapper.map(
                                StatisticMapData(
                                    input = it,
                                    genre = genre
                                )
                            )
                        }
                        continuation.resume(Either.Right(UserStatistic(genres = statistics.toMutableList())))
                    }
                }
            },
            {
                    // A null message is passed on as an empty string so the continuation is always
                    // resumed.
                    code, message -> continuation.resume(Either.Left(CatalitFailure(code, message.orEmpty())))
            }
        )
    }
}

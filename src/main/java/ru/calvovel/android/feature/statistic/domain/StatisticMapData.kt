/*
 * Pairs a genre's top-arts response with a nullable genre domain object for mapping.
 */
package ru.calvovel.android.feature.statistic.domain

import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.network.response.GenreTopArtsResponse

data class StatisticMapData(
    val input: GenreTopArtsResponse,
    val genre: GenreDomain?
)

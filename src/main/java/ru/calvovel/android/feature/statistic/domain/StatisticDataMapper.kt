/*
 * Builds a GenreTopArts from a genre response, copying its id and name and converting its art list
 * through the injected list mapper.
 */
package ru.calvovel.android.feature.statistic.domain

import ru.calvovel.android.profile.domain.GenreTopArts

class StatisticDataMapper(
    private val topArtsMapper: TopArtsListMapper
) : Mapper<StatisticMapData, GenreTopArts> {
    override fun map(statisticMapData: StatisticMapData): GenreTopArts =
        GenreTopArts(
            genreId = statisticMapData.input.genreId,
            genreName = statisticMapData.input.genreName,
            arts = topArtsMapper.map(statisticMapData.input.arts)
        )
}

/*
 * Maps a list of top-art responses one by one through StatisticGenreArtsMapper.
 */
package ru.calvovel.android.feature.statistic.domain

import ru.calvovel.android.network.response.TopArtResponse
import ru.calvovel.android.profile.domain.TopArt

class TopArtsListMapper(
    private val mapper: StatisticGenreArtsMapper
) : ListMapper<TopArtResponse, TopArt> {
    /**
     * Keeps input order and returns a new list; an empty input gives an empty list.
     */
    override fun map(input: List<TopArtResponse>): List<TopArt> {
        val topArtsList = mutableListOf<TopArt>()
        for (i in input) {
            topArtsList.add(mapper.map(i))
        }
        return topArtsList
    }
}

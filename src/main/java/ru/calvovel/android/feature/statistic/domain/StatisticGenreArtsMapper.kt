/*
 * Converts one top-art network response into the TopArt domain model, renaming id to aid, atype to
 * type and my to isMy.
 */
package ru.calvovel.android.feature.statistic.domain

import ru.calvovel.android.network.response.TopArtResponse
import ru.calvovel.android.profile.domain.TopArt

class StatisticGenreArtsMapper: Mapper<TopArtResponse, TopArt> {
    override fun map(input: TopArtResponse): TopArt =
        TopArt(
            aid = input.id,
            type = input.atype,
            title = input.title,
            isMy = input.my
        )
}

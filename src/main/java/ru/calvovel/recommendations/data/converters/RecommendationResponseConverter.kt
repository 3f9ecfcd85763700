/*
 * Maps a network recommendation block to a RecommendationItem. It copies name, title and url
 * unchanged and classifies the block's type string into a RecommendationType.
 */
package ru.calvovel.recommendations.data.converters

import ru.calvovel.android.network.foundation.models.recommendations.RecommendationBlock
import ru.calvovel.recommendations.data.DataConverter
import ru.calvovel.recommendations.domain.models.RecommendationItem
import ru.calvovel.recommendations.domain.models.RecommendationType

class RecommendationResponseConverter : DataConverter<RecommendationBlock, RecommendationItem> {

    override suspend fun convert(data: RecommendationBlock): RecommendationItem = RecommendationItem(
        name = data.name,
        title = data.title,
        type = getType(data.type),
        url = data.url,
    )

    /**
     * The match is exact and case-sensitive on four known block kinds, for example "tag_list"
     * becomes GENRE. Any other string becomes UNKNOWN instead of throwing, so new server block
     * kinds still convert.
     */
    fun getType(type: String): RecommendationType {
        return when (type) {
            "art_slider" -> RecommendationType.ART
            "tag_list" -> RecommendationType.GENRE
            "person_list" -> RecommendationType.PERSON
            "series_list" -> RecommendationType.SEQUENCE
            else -> RecommendationType.UNKNOWN
        }
    }
}

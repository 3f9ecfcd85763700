/*
 * Builds series tile content from a sequence entry, copying id, title and book count and reducing
 * the top arts to their cover URLs in the same order.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.sequence.SequenceListInfo
import ru.calvovel.android.tiles.viewholder.model.SeriesContent

class SequenceInfoMapperImpl: SequenceInfoMapper {
    override fun map(sequenceInfo: SequenceListInfo): SeriesContent {
        return SeriesContent(
            id = sequenceInfo.id,
            title = sequenceInfo.title,
            booksCount = sequenceInfo.booksCount,
            topArtsUrl = sequenceInfo.topArts.map { it.coverUrl }
            )
    }
}

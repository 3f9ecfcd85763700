/*
 * Declares the conversion of a sequence list entry into the tile's series content.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.sequence.SequenceListInfo
import ru.calvovel.android.tiles.viewholder.model.SeriesContent

interface SequenceInfoMapper {

    fun map(sequenceInfo: SequenceListInfo): SeriesContent
}

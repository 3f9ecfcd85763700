/*
 * Contract for turning a collection list record into the CollectionContent tile model.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.collection.CollectionListInfo
import ru.calvovel.android.tiles.viewholder.model.CollectionContent

interface CollectionInfoMapper {

    fun map(collectionListInfo: CollectionListInfo): CollectionContent
}

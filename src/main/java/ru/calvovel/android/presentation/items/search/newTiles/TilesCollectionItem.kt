/*
 * Wraps a CollectionContent as a list item whose id is the collection id and whose content value
 * is the content's hash code.
 */
package ru.calvovel.android.presentation.items.search.newTiles

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.tiles.viewholder.model.CollectionContent

class TilesCollectionItem(val content: CollectionContent) : DelegateAdapterItem {
    override fun id(): Long {
        return content.collectionId
    }

    override fun content(): Any {
        return content.hashCode()
    }
}

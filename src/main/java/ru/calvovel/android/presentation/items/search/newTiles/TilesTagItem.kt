/*
 * Wraps a TagContent as a list item keyed by tag id, and returns the content object itself as its
 * content value.
 */
package ru.calvovel.android.presentation.items.search.newTiles

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.tiles.viewholder.model.TagContent

data class TilesTagItem(val content: TagContent) : DelegateAdapterItem {
    override fun id(): Long {
        return content.tagId
    }

    override fun content(): Any {
        return content
    }
}

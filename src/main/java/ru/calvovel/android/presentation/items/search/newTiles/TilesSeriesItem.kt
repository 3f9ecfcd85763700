/*
 * Wraps a SeriesContent as a list item keyed by its id, and exposes the content's hash code as its
 * content value.
 */
package ru.calvovel.android.presentation.items.search.newTiles

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.tiles.viewholder.model.SeriesContent

class TilesSeriesItem(val content: SeriesContent) : DelegateAdapterItem {
    override fun id(): Long {
        return content.id
    }

    override fun content(): Any {
        return content.hashCode()
    }
}

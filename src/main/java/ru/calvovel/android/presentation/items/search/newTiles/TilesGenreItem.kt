/*
 * Wraps a GenreContent as a list item keyed by genre id, and returns the content object itself as
 * its content value.
 */
package ru.calvovel.android.presentation.items.search.newTiles

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.tiles.viewholder.model.GenreContent

data class TilesGenreItem(val content: GenreContent) : DelegateAdapterItem {
    override fun id(): Long {
        return content.genreId
    }

    override fun content(): Any {
        return content
    }
}

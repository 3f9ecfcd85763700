/*
 * Wraps a subgenre list entry for a delegate adapter, with identity from the subgenre id and
 * content from the entry's hash.
 */
package ru.calvovel.android.genres.presentation.subgeners.adapter.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.genres.presentation.subgeners.adapter.SubGenreListItem

data class SubgenreDelegateAdapterItem(val genre: SubGenreListItem.SubGenre) : DelegateAdapterItem {
    override fun content(): Any {
        // Two wrappers count as the same content whenever the wrapped entries produce the same
        // hash code.
        return genre.hashCode()
    }

    override fun id(): Long {
        return genre.subgenre.id
    }
}

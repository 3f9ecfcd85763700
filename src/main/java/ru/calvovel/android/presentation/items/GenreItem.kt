/*
 * Wraps one GenreListInfo as a list item whose id is the genre id and whose content is the genre,
 * carrying an optional click listener and a screen string for callbacks.
 */
package ru.calvovel.android.presentation.items

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.domain.models.GenreListInfo

class GenreItem(val genre: GenreListInfo,
                val onGenreItemClickedListener: OnGenreItemClickedListener?,
                val screen: String): DelegateAdapterItem {

    override fun id(): Long = genre.genreId

    override fun content(): Any = genre

    interface OnGenreItemClickedListener {
        fun onGenreItemClicked(genreItem: GenreListInfo, position: Int, searchTypeScreen: String)
    }
}

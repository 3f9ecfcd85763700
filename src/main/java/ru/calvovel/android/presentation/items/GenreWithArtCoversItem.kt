/*
 * Holds the same genre data and ids as GenreItem and reuses its listener type; being a separate
 * class, a delegate adapter registered for this class handles it apart from GenreItem.
 */
package ru.calvovel.android.presentation.items

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.domain.models.GenreListInfo

class GenreWithArtCoversItem(val genre: GenreListInfo,
                             val onGenreItemClickedListener: GenreItem.OnGenreItemClickedListener?,
                             val screen: String): DelegateAdapterItem {

    override fun id(): Long = genre.genreId

    override fun content(): Any = genre
}

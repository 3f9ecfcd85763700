/*
 * Adapts a shared AuthorsViewHolder to the genres list by reusing its item view, wrapping each
 * author of an Authors item in an AuthorAdapterItem on bind, and forwarding recycling cleanup to
 * it.
 */
package ru.calvovel.android.genres.presentation.genreslist.adapter.viewholders

import ru.calvovel.android.genres.presentation.genreslist.adapter.GenresListItem
import ru.calvovel.android.shared.author.presentation.AuthorAdapterItem
import ru.calvovel.android.shared.author.presentation.AuthorsViewHolder

internal class GenresAuthorsViewHolder(
    private val authorsViewHolder: AuthorsViewHolder,
): BaseGenresListViewHolder<GenresListItem.Authors>(authorsViewHolder.itemView) {

    override fun clearOnRecycled() {
        authorsViewHolder.clearOnRecycled()
    }

    override fun bind(item: GenresListItem.Authors) {
        super.bind(item)
        item.authors.map(::AuthorAdapterItem).let(authorsViewHolder::bind)
    }
}

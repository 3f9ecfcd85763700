/*
 * Adapts a shared TagsAndGenreViewHolder to the genres list by reusing its view and forwarding
 * recycling cleanup to it. Bind passes the item's tags, with an empty list as the first argument.
 */
package ru.calvovel.android.genres.presentation.genreslist.adapter.viewholders

import ru.calvovel.android.genres.presentation.genreslist.adapter.GenresListItem
import ru.calvovel.android.tags.TagsAndGenreViewHolder

internal class GenresTagsViewHolder(
    private val tagsAndGenreViewHolder: TagsAndGenreViewHolder,
): BaseGenresListViewHolder<GenresListItem.Tags>(tagsAndGenreViewHolder.itemView) {

    override fun clearOnRecycled() {
        tagsAndGenreViewHolder.clearOnRecycled()
    }

    override fun bind(item: GenresListItem.Tags) {
        super.bind(item)
        tagsAndGenreViewHolder.bind(listOf(), item.tags)
    }
}

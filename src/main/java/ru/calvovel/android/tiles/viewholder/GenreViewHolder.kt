/*
 * Binds a genre tile's title and an optional count subtitle, and reports clicks. The click
 * listener is attached once in init. It still reflects later binds because sendUserEvent reads the
 * content, position and list name stored by the most recent onBind.
 */
package ru.calvovel.android.tiles.viewholder

import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.databinding.LayoutItemGenreBinding
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.GenreContent

class GenreViewHolder(
    val binding: LayoutItemGenreBinding,
) : TileViewHolder<LayoutItemGenreBinding, GenreContent>(binding) {

    init {
        binding.root.setOnClickListener { sendUserEvent { content -> UserEvent.GenreEvent.OnClick(content, contentPosition, listName) } }
    }

    override fun setupContent(content: GenreContent, payloads: List<Any>) {
        with(binding) {
            textViewTitle.text = content.title
            textViewSubtitle.apply {
                val formattedCount = content.formattedCount
                val count = content.count
                // A count of zero or less clears the subtitle. Otherwise count selects the plural
                // form and formattedCount is the text substituted into it.
                text = if (count > 0) itemView.context.resources
                    .getQuantityString(R.plurals.tiles_genre_count_plurals, count, formattedCount)
                else null
            }
        }
    }
}

/*
 * Binds a tag tile's title and an optional count subtitle. Its click event carries the tag's own
 * searchTypeTitle in place of the list name. The listener is attached once in init and reads the
 * content and position stored by the latest onBind.
 */
package ru.calvovel.android.tiles.viewholder

import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.databinding.LayoutItemTagBinding
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.TagContent

class TagViewHolder(
    val binding: LayoutItemTagBinding,
) : TileViewHolder<LayoutItemTagBinding, TagContent>(binding) {

    init {
        binding.root.setOnClickListener { sendUserEvent { content -> UserEvent.TagEvent.OnClick(content, contentPosition, content.searchTypeTitle) } }
    }

    override fun setupContent(content: TagContent, payloads: List<Any>) {
        with(binding) {
            textViewTitle.text = content.title
            textViewSubtitle.apply {
                val formattedCount = content.formattedCount
                val count = content.count
                // Counts of zero or less clear the subtitle. Otherwise count selects the plural
                // form, for example the form for 4 when count is 4, and formattedCount is the text
                // shown in it.
                text = if (count > 0) {
                    itemView.context.resources.getQuantityString(R.plurals.tiles_tag_count_plurals, count, formattedCount)
                } else {
                    null
                }
            }
        }
    }
}

/*
 * Binds a tag item to the same card layout that GenreAdapter uses, with a blue hashtag icon in
 * place of the genre icon. bindViewHolder writes the capitalised title and a pluralised book
 * count, sets a click listener, then runs the holder's optional post-bind action stored through
 * PostBindAction.setAction.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import listeners.TagClickListener

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.presentation.items.TagItem
import ru.calvovel.android.presentation.utils.PostBindAction
import ru.calvovel.android.viewholders.R
import ru.calvovel.android.viewholders.databinding.ListitemSearchGenreTagCardBinding

class TagAdapter: DelegateAdapter<TagItem, TagAdapter.TagHolder>(TagItem::class.java){

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TagHolder(parent.inflate(R.layout.listitem_search_genre_tag_card))

    override fun bindViewHolder(
        model: TagItem,
        viewHolder: TagHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        with(viewHolder) {
            with(binding) {
                tvTagNameSearchItem.text = model.tag.title.replaceFirstChar { char -> char.uppercase() }
                // The first bookCount selects the plural form and the second fills the format
                // argument. Both read the same plurals resource that genres use.
                tvTagBookCountSearchItem.text = itemView.resources.getQuantityString(
                    R.plurals.favourite_genre_book_count_plural,
                    model.tag.bookCount,
                    model.tag.bookCount
                )
                ivTagSearchItem.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_hashtag_blue))
            }
            // The listener is replaced on each bind so that a recycled view's listener holds the
            // current tag.
            itemView.setOnClickListener(TagClickListener(model, viewHolder))
            action?.let { this.it() }
        }
    }

    class TagHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PostBindAction {
        @JvmField
        var action: (RecyclerView.ViewHolder.() -> Unit)? = null
        val binding = ListitemSearchGenreTagCardBinding.bind(itemView)

        override fun setAction(action: (RecyclerView.ViewHolder.() -> Unit)?) {
            this.action = action
        }
    }
}

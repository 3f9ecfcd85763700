/*
 * Binds a genre item to the card layout it shares with tag search results. createViewHolder
 * inflates that card into a GenreHolder, and bindViewHolder writes the capitalised title, a
 * pluralised book count and a green icon, sets a click listener, then runs the holder's optional
 * post-bind action. The action is stored through PostBindAction.setAction and runs last, so it
 * sees the fully bound item.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import listeners.GenreClickListener

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.presentation.items.GenreItem
import ru.calvovel.android.presentation.utils.PostBindAction
import ru.calvovel.android.viewholders.R
import ru.calvovel.android.viewholders.databinding.ListitemSearchGenreTagCardBinding

class GenreAdapter: DelegateAdapter<GenreItem, GenreAdapter.GenreHolder>(GenreItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        GenreHolder(parent.inflate(R.layout.listitem_search_genre_tag_card))

    override fun bindViewHolder(
        model: GenreItem,
        viewHolder: GenreHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        val genre = model.genre
        with(viewHolder) {
            with(binding) {
                // Only the first character is uppercased, so "drama" becomes "Drama", and an empty
                // title stays empty.
                tvTagNameSearchItem.text = model.genre.title.replaceFirstChar { char -> char.uppercase() }
                // The first bookCount picks the plural form and the second fills the format
                // argument.
                tvTagBookCountSearchItem.text = itemView.resources.getQuantityString(
                    R.plurals.favourite_genre_book_count_plural,
                    genre.bookCount,
                    genre.bookCount
                )
                ivTagSearchItem.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_genres_search_item_green))
            }
            // A new listener is set on every bind so that a recycled view never keeps the previous
            // item's model.
            itemView.setOnClickListener(GenreClickListener(0, viewHolder, model))
            action?.let { this.it() }
        }
    }

    class GenreHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PostBindAction {
        @JvmField
        var action: (RecyclerView.ViewHolder.() -> Unit)? = null
        val binding = ListitemSearchGenreTagCardBinding.bind(itemView)

        override fun setAction(action: (RecyclerView.ViewHolder.() -> Unit)?) {
            this.action = action
        }
    }
}

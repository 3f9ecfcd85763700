/*
 * Binds a genre item that carries cover images. bindViewHolder sets the capitalised title and a
 * click listener, then fills three image slots through Glide from the genre's topArts. Unlike the
 * search-card holders, GenreWithArtsCoversHolder takes no post-bind action.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import listeners.GenreWithArtsClickListener

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.presentation.items.GenreWithArtCoversItem
import ru.calvovel.android.viewholders.R
import ru.calvovel.android.viewholders.databinding.ListitemGenreWithArtCoversBinding

class GenreWithArtsCoversAdapter:
    DelegateAdapter<GenreWithArtCoversItem, GenreWithArtsCoversAdapter.GenreWithArtsCoversHolder>
        (GenreWithArtCoversItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        GenreWithArtsCoversHolder(parent.inflate(R.layout.listitem_genre_with_art_covers))

    override fun bindViewHolder(
        model: GenreWithArtCoversItem,
        viewHolder: GenreWithArtsCoversHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        with(viewHolder.binding) {
            val title = model.genre.title.replaceFirstChar { char -> char.uppercase() }
            tvItemFavGenreTitle.text = title
        }
        // The listener is replaced on every bind so that it always holds the model now bound.
        viewHolder.itemView.setOnClickListener(GenreWithArtsClickListener(model, viewHolder))

        // The order of this list fixes which cover index each slot gets: first, second, third.
        val iconList = listOf(
            viewHolder.binding.ivItemGenreFirst,
            viewHolder.binding.ivItemGenreSecond,
            viewHolder.binding.ivItemGenreThird
        )
        // Cover i goes to slot i, and only indices present in topArts are loaded. With 2 arts, the
        // third slot is cleared. Arts beyond the third are ignored.
        iconList.forEachIndexed { index, imageView ->
            if (model.genre.topArts.size > index) {
                Glide.with(viewHolder.itemView).load(model.genre.topArts[index].coverUrl).into(imageView)
            } else {
                // Clearing cancels any load still pending from an earlier bind of this recycled
                // view, so a late result cannot land in a slot that should be empty. The drawable
                // is then removed explicitly.
                Glide.with(viewHolder.itemView).clear(imageView)
                imageView.setImageDrawable(null)
            }
        }
    }

    class GenreWithArtsCoversHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused across binds.
         */
        val binding = ListitemGenreWithArtCoversBinding.bind(itemView)

    }
}

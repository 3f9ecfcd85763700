/*
 * Binds a book-series search card. bindViewHolder sets a click listener, the capitalised title, a
 * book count wrapped in a caption string and up to three cover images, then runs the holder's
 * optional post-bind action. All three slots are cleared before any new load, so a recycled holder
 * does not keep another series' covers. Where the loaded covers go depends on how many URLs
 * topArts yields.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import listeners.SequenceClickListener

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.presentation.items.SequenceItem
import ru.calvovel.android.presentation.utils.PostBindAction
import ru.calvovel.android.viewholders.R
import ru.calvovel.android.viewholders.databinding.ListitemSearchSequenceCardBinding

class SequenceAdapter: DelegateAdapter<SequenceItem, SequenceAdapter.SequenceHolder>(SequenceItem::class.java){
    class SequenceHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PostBindAction {
        @JvmField
        var action: (RecyclerView.ViewHolder.() -> Unit)? = null
        val binding = ListitemSearchSequenceCardBinding.bind(itemView)

        override fun setAction(action: (RecyclerView.ViewHolder.() -> Unit)?) {
            this.action = action
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SequenceHolder(parent.inflate(R.layout.listitem_search_sequence_card))

    override fun bindViewHolder(
        model: SequenceItem,
        viewHolder: SequenceHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.itemView.setOnClickListener(SequenceClickListener(0, model, viewHolder))
        with(viewHolder) {
            // The pluralised count is built first and then passed as the argument of the caption
            // string below.
            val sequenceBookCount = itemView.resources.getQuantityString(
                R.plurals.favourite_genre_book_count_plural,
                model.sequence.booksCount,
                model.sequence.booksCount)
            with(binding) {
                tvSequenceNameSearchItem.text = model.sequence.title.replaceFirstChar { it.uppercase() }
                tvSequenceBookCountSearchItem.text = itemView.context.getString(
                    R.string.search_item_serie_book_count_title,
                    sequenceBookCount
                )
            }
            with(binding) {
                Glide.with(itemView).clear(ivSequenceFirstBookSearchItem)
                Glide.with(itemView).clear(ivSequenceSecondBookSearchItem)
                Glide.with(itemView).clear(ivSequenceThirdBookSearchItem)
            }
            // topArts may be null, and a null or empty list leaves all three slots cleared.
            val imageList = model.sequence.topArts?.map {
                it.coverUrl
            }
            if (imageList != null && imageList.isNotEmpty()) {
                with(binding) {
                    Glide.with(itemView).load(imageList[0]).into(ivSequenceFirstBookSearchItem)
                    // With two covers, the second goes to the third slot and the middle slot stays
                    // empty. With three or more, covers 0 to 2 fill the slots in order and the
                    // rest are ignored.
                    if (imageList.size > 1) {
                        if (imageList.size == 2) {
                            Glide.with(itemView).load(imageList[1]).into(ivSequenceThirdBookSearchItem)
                        } else {
                            Glide.with(itemView).load(imageList[1]).into(ivSequenceSecondBookSearchItem)
                            Glide.with(itemView).load(imageList[2]).into(ivSequenceThirdBookSearchItem)
                        }
                    }
                }
            }
            // This runs after the covers are requested, with the holder as receiver, and is
            // skipped when null.
            action?.let { this.it() }
        }
    }
}

/*
 * Supplies the delegate that creates and binds the rating row. Each holder is inflated under the
 * book-card theme and gets the adapter's single listener. Binding hands the item to the holder and
 * ignores payloads.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemRatingBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class RatingAdapter(val listener: Listener) :
    DelegateAdapter<RatingItem, RatingViewHolder>(RatingItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RatingViewHolder(
            ListItemRatingBinding.inflate(
                LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
                parent,
                false,
            ),
            listener,
        )
    }

    override fun bindViewHolder(
        model: RatingItem,
        viewHolder: RatingViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) = viewHolder.bind(model)

    interface Listener {
        // Receives the star value the user set, already converted to an Int; RatingViewHolder
        // always passes false for isFromDialog.
        fun onRatingClick(rating: Int, isFromDialog: Boolean)
    }
}

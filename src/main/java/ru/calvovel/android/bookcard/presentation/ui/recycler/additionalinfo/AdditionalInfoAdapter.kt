/*
 * Delegate for the outer card list that turns each AdditionalInfoItem into a row. createViewHolder
 * inflates the row layout under the book card theme and wraps it in AdditionalInfoViewHolder, and
 * bindViewHolder hands the item to that holder's bind.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.additionalinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemAdditionalArtInfoBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class AdditionalInfoAdapter : DelegateAdapter<AdditionalInfoItem, AdditionalInfoViewHolder>(AdditionalInfoItem::class.java) {

    override fun bindViewHolder(
        model: AdditionalInfoItem,
        viewHolder: AdditionalInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind, partial or not, redraws the whole row from the
        // model.
        viewHolder.bind(model)
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ListItemAdditionalArtInfoBinding.inflate(LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
            parent, false)
        return AdditionalInfoViewHolder(binding)
    }
}

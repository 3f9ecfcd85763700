/*
 * Plugs the sequence-info row into a delegate-based RecyclerView adapter: items of
 * UpdatedSequenceInfoAdapterItem are routed here, each row is inflated from its view binding under
 * the bookcard theme, and every holder gets the one click listener this adapter was built with.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemSequenceWithCoverInfoBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class UpdatedSequenceInfoAdapter(
    private val clickListener: GenericBookItemClickListener
) : DelegateAdapter<UpdatedSequenceInfoAdapterItem, UpdatedSequenceInfoViewHolder>(
    UpdatedSequenceInfoAdapterItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The themed context makes the inflated views, and their Compose content, resolve bookcard
        // theme attributes.
        val inflater = LayoutInflater.from(parent.context.createContextWithBookcardTheme())
        val view = ListItemSequenceWithCoverInfoBinding.inflate(inflater, parent, false)
        return UpdatedSequenceInfoViewHolder(view, clickListener)
    }

    override fun bindViewHolder(
        model: UpdatedSequenceInfoAdapterItem,
        viewHolder: UpdatedSequenceInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind, partial or not, replaces the row's whole Compose
        // content.
        viewHolder.bind(model)
    }
}

/*
 * Handles DescriptionSubTextItem rows. It builds the view through the generated
 * ItemDescriptionSubtextBinding instead of a raw layout inflate, then calls the holder's
 * argument-free bind.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.user.mybooks.databinding.ItemDescriptionSubtextBinding
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.DescriptionSubTextItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.DescriptionSubTextViewHolder

class DescriptionSubTextDelegateAdapter : DelegateAdapter<DescriptionSubTextItem, DescriptionSubTextViewHolder>(
    DescriptionSubTextItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false lets the inflater use the RecyclerView's layout
        // params without attaching the view, since RecyclerView adds item views itself.
        val binding = ItemDescriptionSubtextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DescriptionSubTextViewHolder(binding)
    }

    override fun bindViewHolder(
        model: DescriptionSubTextItem,
        viewHolder: DescriptionSubTextViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // The model is not forwarded, so every DescriptionSubTextItem binds the same way.
        viewHolder.bind()
    }
}

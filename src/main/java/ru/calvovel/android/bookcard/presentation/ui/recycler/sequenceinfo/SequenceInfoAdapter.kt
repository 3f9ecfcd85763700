/*
 * Delegate for SequenceInfoAdapterItem rows in a delegating RecyclerView adapter. createViewHolder
 * inflates the sequence-info layout and gives each holder the shared click listener.
 * bindViewHolder passes the item to that holder, which builds the text and link.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemSequenceInfoBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@StabilityInferred(parameters = 0)
class SequenceInfoAdapter(
    private val listener: GenericBookItemClickListener
) : DelegateAdapter<SequenceInfoAdapterItem, SequenceInfoViewHolder>(SequenceInfoAdapterItem::class.java) {
    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val context = parent.context
        return SequenceInfoViewHolder(
            binding = ListItemSequenceInfoBinding.inflate(
                LayoutInflater.from(context.createContextWithBookcardTheme()),
                parent,
                false
            ),
            genericBookItemClickListener = listener
        )
    }

    override fun bindViewHolder(
        model: SequenceInfoAdapterItem,
        viewHolder: SequenceInfoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored: every bind rebuilds the whole text and its span.
        viewHolder.bind(model)
    }
}

/*
 * Plugs update-frequency rows into the delegate adapter. It is keyed to
 * DraftUpdateFrequencyAdapterItem's class, builds a holder around the inflated compose container,
 * and passes each model to that holder's bind.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.frequency

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

public class DraftUpdateFrequencyDelegateAdapter :
    DelegateAdapter<DraftUpdateFrequencyAdapterItem, DraftUpdateFrequencyBlockViewHolder>(DraftUpdateFrequencyAdapterItem::class.java) {
    /**
     * This adapter takes no constructor arguments, so no click listener reaches these rows.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DraftUpdateFrequencyBlockViewHolder(
            ListItemComposeContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    /**
     * Payloads are not read; each bind replaces the whole item in the holder's flow.
     */
    override fun bindViewHolder(model: DraftUpdateFrequencyAdapterItem, viewHolder: DraftUpdateFrequencyBlockViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model)
    }
}

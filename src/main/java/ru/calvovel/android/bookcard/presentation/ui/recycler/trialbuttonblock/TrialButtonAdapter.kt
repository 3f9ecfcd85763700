/*
 * Renders AboutBookTrialButtonItem rows: createViewHolder inflates a Compose container and wires
 * its clicks to the listener, and bindViewHolder hands each new item to the holder, which redraws
 * from it.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiState
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class TrialButtonAdapter(private val listener: TrialButtonListener) :
    DelegateAdapter<AboutBookTrialButtonItem, TrialButtonViewHolder>(AboutBookTrialButtonItem::class.java) {

    /**
     * Inflated without attaching to the parent; the holder's callback is a method reference, so it
     * passes a non-null state while the listener also accepts null.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TrialButtonViewHolder(
            binding = ListItemComposeContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            onTrialButtonClick = listener::onTrialButtonClick,
        )
    }

    override fun bindViewHolder(
        model: AboutBookTrialButtonItem,
        viewHolder: TrialButtonViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are ignored; every bind hands over the whole item.
        viewHolder.bind(model)
    }

    interface TrialButtonListener {
        fun onTrialButtonClick(trialButtonState: BookCardTrialUiState?)
    }
}

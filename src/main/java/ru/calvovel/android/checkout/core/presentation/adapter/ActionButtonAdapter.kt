/*
 * Renders an ActionButtonItem as a single button whose label is built from a string resource and a
 * formatted price, with every tap sent to one callback given to the adapter. Payloads are ignored
 * and the label is set again in full on each bind.
 */
package ru.calvovel.android.checkout.core.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.databinding.ActionButtonItemBinding
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.ActionButtonItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class ActionButtonAdapter(
    private val actionBtnCallback: () -> Unit
) : DelegateAdapter<ActionButtonItem, ActionButtonAdapter.ActionButtonHolder>(ActionButtonItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ActionButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ActionButtonHolder(binding, actionBtnCallback)
    }

    override fun bindViewHolder(
        model: ActionButtonItem,
        viewHolder: ActionButtonHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    class ActionButtonHolder(
        private val binding: ActionButtonItemBinding,
        private val actionBtnCallback: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder, not on each bind, because the callback is fixed
            // for the adapter and recycled holders keep it.
            binding.actionButton.setOnClickListener { actionBtnCallback() }
        }

        fun bind(itemInfo: ActionButtonItem) {
            // formattedPrice is the format argument: with a title resource such as "Pay %1$s" and
            // a price of "199", the button reads "Pay 199".
            binding.actionButton.text = binding.root.context.getString(itemInfo.titleResId, itemInfo.formattedPrice)
        }
    }
}

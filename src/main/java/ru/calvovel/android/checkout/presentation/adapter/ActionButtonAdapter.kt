/*
 * Renders an ActionButtonItem as a single button in a delegate-based list. The adapter inflates
 * the button layout and gives every holder the same callback, which is wired once when the holder
 * is created. Binding then only refreshes the button label from the item's string resource and
 * formatted price.
 */
package ru.calvovel.android.checkout.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.databinding.ActionButtonItemBinding
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.ActionButtonItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class ActionButtonAdapter(
    private val actionBtnCallback: () -> Unit
): DelegateAdapter<ActionButtonItem, ActionButtonAdapter.ActionButtonHolder>(ActionButtonItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ActionButtonHolder(
            ActionButtonItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            actionBtnCallback
        )


    override fun bindViewHolder(
        model: ActionButtonItem,
        viewHolder: ActionButtonHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(
            itemInfo = model
        )
    }

    class ActionButtonHolder(
        private val binding: ActionButtonItemBinding,
        private val actionBtnCallback: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once per holder rather than in bind, so recycled holders keep it and
         * the callback needs no item data.
         */
        init {
            binding.actionButton.setOnClickListener {
                actionBtnCallback.invoke()
            }
        }

        fun bind(
            itemInfo: ActionButtonItem,
        ) = binding.run {
            // The formatted price is passed as the format argument of the title string resource.
            actionButton.text =
                root.context.getString(itemInfo.titleResId, itemInfo.formattedPrice)
        }
    }
}

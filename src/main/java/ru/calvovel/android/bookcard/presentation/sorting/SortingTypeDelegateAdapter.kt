/*
 * Binds sorting option items to list rows and reports taps on them. createViewHolder inflates a
 * row and attaches a single click listener that forwards whatever item the holder currently
 * stores. bindViewHolder stores the model in the holder before filling in the label and the radio
 * icon, so a recycled row reports its latest item.
 */
package ru.calvovel.android.bookcard.presentation.sorting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemSortingTypeBinding
import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class SortingTypeDelegateAdapter(
    private val listener: Listener
) : DelegateAdapter<SortingTypeAdapterItem, SortingTypeDelegateAdapter.SortingTypeViewHolder>(SortingTypeAdapterItem::class.java) {
    override fun bindViewHolder(
        model: SortingTypeAdapterItem,
        viewHolder: SortingTypeViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // This must be set on every bind because the click listener created in createViewHolder
        // reads item when the row is tapped.
        viewHolder.item = model
        with(viewHolder.binding) {
            tvSortingLabel.text = model.displayName
            // The payloads are not read, so every bind redraws both the label and the icon.
            ivSelectedStatus.setImageResource(
                if (viewHolder.item.isSelected) R.drawable.ic_radio_button_checked else R.drawable.ic_radion_button_unchecked
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): SortingTypeViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ListItemSortingTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortingTypeViewHolder(binding).apply {
            itemView.setOnClickListener {
                listener.onClick(item)
            }
        }
    }

    class SortingTypeViewHolder(
        val binding: ListItemSortingTypeBinding
    ) : RecyclerView.ViewHolder(binding.sortTypeRoot) {
        /**
         * It stays unset until the first bindViewHolder call.
         */
        lateinit var item: SortingTypeAdapterItem
    }

    interface Listener {
        fun onClick(item: SortingTypeAdapterItem)
    }
}

/*
 * Supplies FastFilterItem rows to a delegating RecyclerView adapter: it inflates the chip layout,
 * wraps it in FastFilterChipViewHolder and binds each model by handing it to the holder. Every
 * holder it creates shares the one click listener passed at construction.
 */
package ru.calvovel.android.filters.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.databinding.ListItemFilterChipBinding
import ru.calvovel.android.filters.presentation.models.FastFilterItem

internal class FastFiltersDelegateAdapter(
    private val clickListener: FastFacetsClickListener
) : DelegateAdapter<FastFilterItem, FastFilterChipViewHolder>(FastFilterItem::class.java) {

    interface FastFacetsClickListener {
        fun onClick(fastFilterItem: FastFilterItem)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false so that the RecyclerView, not the inflater, adds the
        // view to the parent.
        val binding = ListItemFilterChipBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FastFilterChipViewHolder(binding, clickListener)
    }

    override fun bindViewHolder(
        model: FastFilterItem, viewHolder: FastFilterChipViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not consulted, so each bind redraws the whole chip.
        viewHolder.bind(model)
    }
}

/*
 * Delegate adapter that creates and binds the dismiss-all chip row for DismissFiltersAdapterItem
 * models. createViewHolder inflates the filter chip layout and passes the listener given to the
 * constructor to each holder, so clicks reach that listener. bindViewHolder then only restyles the
 * holder, since the model holds no state.
 */
package ru.calvovel.android.filters.presentation.adapters.dismiss

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.databinding.ListItemFilterChipBinding
import ru.calvovel.android.filters.presentation.adapters.OnFilterClickListener

internal class DismissFiltersDelegateAdapter(onFilterClickListener: OnFilterClickListener) :
    DelegateAdapter<DismissFiltersAdapterItem, DismissFiltersViewHolder>(
        DismissFiltersAdapterItem::class.java
    ) {
    private val clickListener = onFilterClickListener

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        val binding = ListItemFilterChipBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DismissFiltersViewHolder(binding, clickListener)
    }

    override fun bindViewHolder(
        model: DismissFiltersAdapterItem,
        viewHolder: DismissFiltersViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Ignores the model and payloads, so each bind reapplies the full dismiss styling.
        viewHolder.bind()
    }
}

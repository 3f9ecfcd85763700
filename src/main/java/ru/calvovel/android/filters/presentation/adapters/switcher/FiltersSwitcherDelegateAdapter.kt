/*
 * Creates and fills view holders for switcher filter rows in a delegate-based list adapter. The
 * item class is passed to the base class along with the holder type. Each holder gets the shared
 * click listener, so switch taps go back to the screen through it.
 */
package ru.calvovel.android.filters.presentation.adapters.switcher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.R
import ru.calvovel.android.filters.databinding.ListItemFiltersSwitcherBinding
import ru.calvovel.android.filters.presentation.adapters.OnFilterClickListener

class FiltersSwitcherDelegateAdapter(
    private val filterClickListener: OnFilterClickListener,
) : DelegateAdapter<FiltersSwitcherAdapterItem, FiltersSwitcherViewHolder>(
    FiltersSwitcherAdapterItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates with attach set to false so RecyclerView can add the view itself, and bind then
        // wraps the view that already exists.
        val holder = ListItemFiltersSwitcherBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_filters_switcher, parent, false)
        )
        return FiltersSwitcherViewHolder(holder, filterClickListener)
    }

    override fun bindViewHolder(
        model: FiltersSwitcherAdapterItem,
        viewHolder: FiltersSwitcherViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every update rebinds the whole row.
        viewHolder.bind(model)
    }
}

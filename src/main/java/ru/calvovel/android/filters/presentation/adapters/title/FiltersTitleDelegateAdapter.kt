/*
 * Builds and binds view holders for filter section headings in the delegate list adapter. Each
 * holder gets the shared click listener, so show-more taps reach the screen.
 */
package ru.calvovel.android.filters.presentation.adapters.title

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.databinding.ListItemFiltersTitleBinding
import ru.calvovel.android.filters.presentation.adapters.OnFilterClickListener

class FiltersTitleDelegateAdapter(private val filterClickListener: OnFilterClickListener) :
    DelegateAdapter<FiltersTitleAdapterItem, FiltersTitleViewHolder>(
        FiltersTitleAdapterItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The generated binding inflates the layout without attaching it, and RecyclerView
        // attaches it later.
        val inflate =
            ListItemFiltersTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FiltersTitleViewHolder(inflate, filterClickListener)
    }

    override fun bindViewHolder(
        model: FiltersTitleAdapterItem,
        viewHolder: FiltersTitleViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not used, so each update redraws both the title and the link visibility.
        viewHolder.bind(model)
    }
}

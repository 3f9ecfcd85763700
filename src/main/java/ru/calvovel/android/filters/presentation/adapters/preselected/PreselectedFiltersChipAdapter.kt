/*
 * Supplies the delegate that inflates a chip row for each PreselectedFiltersChipAdapterItem and
 * binds the item to it. The listener given at construction goes to every view holder this delegate
 * creates, so clicks on any chip reach that same listener.
 */
package ru.calvovel.android.filters.presentation.adapters.preselected

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.databinding.ListItemPreselectedChipBinding
import ru.calvovel.android.filters.presentation.adapters.OnFilterClickListener

class PreselectedFiltersChipAdapter(
    private val onFilterClickListener: OnFilterClickListener
) :
    DelegateAdapter<PreselectedFiltersChipAdapterItem, PreselectedFiltersChipViewHolder>(PreselectedFiltersChipAdapterItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself, and attaching
        // here would add the view to the parent twice.
        val binder = ListItemPreselectedChipBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PreselectedFiltersChipViewHolder(binder, onFilterClickListener)
    }

    override fun bindViewHolder(
        model: PreselectedFiltersChipAdapterItem,
        viewHolder: PreselectedFiltersChipViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so a partial update redraws the whole chip just as a full bind
        // does.
        viewHolder.bind(model)
    }
}

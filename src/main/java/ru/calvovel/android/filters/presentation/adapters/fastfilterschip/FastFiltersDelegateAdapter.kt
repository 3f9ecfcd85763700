/*
 * Lets the delegate adapter show fast filter chips. It claims FastFilterItem models, inflates a
 * chip row that gets the shared listener, and passes each model to its holder's bind.
 */
package ru.calvovel.android.filters.presentation.adapters.fastfilterschip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.databinding.ListItemFastFilterChipBinding

@StabilityInferred(parameters = 0)
class FastFiltersDelegateAdapter(
    private val listener: FastFacetsClickListener
) : DelegateAdapter<FastFilterItem, FastFilterChipViewHolder>(modelClass = FastFilterItem::class.java) {

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = FastFilterChipViewHolder(
        binding = ListItemFastFilterChipBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        listener = listener
    )

    /**
     * Payloads are ignored, so every bind redraws the whole chip.
     */
    override fun bindViewHolder(
        model: FastFilterItem,
        viewHolder: FastFilterChipViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface FastFacetsClickListener {
        fun onFastFacetClick(clickedFilterItem: FastFilterItem)
    }
}

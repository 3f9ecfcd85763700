/*
 * Delegate adapter that shows FullScreenLoadingProgressAdapterItem as a full-screen progress row.
 * It creates holders from the progress layout binding and never binds any data to them.
 */
package ru.calvovel.android.errorblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.errorblock.databinding.ListItemFullScreenLoadingProgressBinding

class FullScreenLoadingProgressDelegateAdapter : DelegateAdapter<FullScreenLoadingProgressAdapterItem, FullScreenLoadingProgressDelegateAdapter.FullScreenLoadingProgressViewHolder>(
    FullScreenLoadingProgressAdapterItem::class.java,
) {
    /**
     * Nothing to bind, because the singleton item carries no data; payloads are ignored.
     */
    override fun bindViewHolder(
        model: FullScreenLoadingProgressAdapterItem,
        viewHolder: FullScreenLoadingProgressViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) = Unit

    /**
     * The false argument leaves attaching the inflated view to RecyclerView.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FullScreenLoadingProgressViewHolder(
            binding = ListItemFullScreenLoadingProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    /**
     * Holds only the binding; no listeners are set on this row.
     */
    class FullScreenLoadingProgressViewHolder(
        val binding: ListItemFullScreenLoadingProgressBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}

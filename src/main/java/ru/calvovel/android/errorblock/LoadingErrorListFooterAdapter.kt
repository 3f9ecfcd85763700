/*
 * Delegate adapter for the list footer item. It inflates the footer layout into a
 * LoadingErrorViewHolder together with the retry callback. On each bind it passes the item to the
 * holder, which shows either the loading block or the error block.
 */
package ru.calvovel.android.errorblock

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate

class LoadingErrorListFooterAdapter (
    private val retryListener: () -> Unit,
) : DelegateAdapter<LoadingErrorListFooterDelegateAdapterItem, LoadingErrorViewHolder>(LoadingErrorListFooterDelegateAdapterItem::class.java) {
    /**
     * Every holder this adapter creates shares the single retry callback given to the adapter.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = LoadingErrorViewHolder(
        itemView = parent.inflate(R.layout.item_loading_error_list_footer),
        retryListener = retryListener
    )

    /**
     * Payloads are ignored, so every bind redraws the footer from the full state.
     */
    override fun bindViewHolder(
        model: LoadingErrorListFooterDelegateAdapterItem,
        viewHolder: LoadingErrorViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = viewHolder.bind(model)
}

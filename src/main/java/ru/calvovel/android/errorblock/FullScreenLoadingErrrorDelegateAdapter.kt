/*
 * Delegate adapter that renders FullScreenLoadingErrorAdapterItem as a full-screen error row whose
 * retry button calls the callback passed to the constructor.
 */
package ru.calvovel.android.errorblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.errorblock.databinding.ListItemFullScreenErrorBinding

class FullScreenLoadingErrrorDelegateAdapter(
    private val retryListener: () -> Unit,
) : DelegateAdapter<FullScreenLoadingErrorAdapterItem, FullScreenLoadingErrorViewHolder>(
    FullScreenLoadingErrorAdapterItem::class.java,
) {
    /**
     * Inflates with false so the view is not attached to the parent, because RecyclerView attaches
     * item views itself. Each new holder gets the adapter's retry callback.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FullScreenLoadingErrorViewHolder(
            binding = ListItemFullScreenErrorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            retryListener = retryListener,
        )

    /**
     * Binding does nothing, since the singleton item has no fields to apply.
     */
    override fun bindViewHolder(
        model: FullScreenLoadingErrorAdapterItem,
        viewHolder: FullScreenLoadingErrorViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) = Unit
}

/*
 * Delegate adapter for subscription book shelves. Each row is a new ComposeView, wrapped in a
 * SubscriptionBooksViewHolder that shares the adapter's click listener, and binding hands the
 * whole container item to the holder.
 */
package ru.calvovel.android.subscription.ui.adapters.books

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class LitresSubscriptionBooksAdapter(private val listener: SubscriptionBooksClickListener) :
    DelegateAdapter<SubscriptionBooksContainerItem, SubscriptionBooksViewHolder>(
        SubscriptionBooksContainerItem::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SubscriptionBooksViewHolder(
        ComposeView(parent.context),
        listener
    )

    override fun bindViewHolder(
        model: SubscriptionBooksContainerItem,
        viewHolder: SubscriptionBooksViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Payloads are ignored, and each bind resets the Compose content with the full item.
        viewHolder.bind(model)
    }
}

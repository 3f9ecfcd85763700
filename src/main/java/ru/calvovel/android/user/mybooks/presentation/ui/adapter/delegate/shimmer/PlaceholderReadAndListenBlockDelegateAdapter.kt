/*
 * Renders PlaceholderReadAndListenBlockAdapterItem rows as a shimmer. createViewHolder inflates
 * the read-and-listen placeholder layout into a ShimmerViewHolder, and bindViewHolder leaves that
 * view untouched, since the item holds only fixed stub text.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.shimmer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.commons.ui.list.placeholder.ShimmerViewHolder
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.shimmer.PlaceholderReadAndListenBlockAdapterItem

/**
 * The class token passed to the base constructor binds this delegate to
 * PlaceholderReadAndListenBlockAdapterItem items only.
 */
internal class PlaceholderReadAndListenBlockDelegateAdapter : DelegateAdapter<PlaceholderReadAndListenBlockAdapterItem, ShimmerViewHolder>(PlaceholderReadAndListenBlockAdapterItem::class.java) {
    override fun bindViewHolder(model: PlaceholderReadAndListenBlockAdapterItem, viewHolder: ShimmerViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        // Placeholder shows a static shimmer, nothing to bind
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Keep this a ShimmerViewHolder so it matches the holder type declared for bindViewHolder.
        return ShimmerViewHolder(parent.inflate(R.layout.item_placeholder_read_and_listen_block))
    }

}

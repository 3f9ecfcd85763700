/*
 * Renders PlaceholderBookSectionAdapterItem rows as a shimmer. createViewHolder inflates the
 * book-section placeholder layout into a ShimmerViewHolder, and bindViewHolder ignores the model
 * and payloads, because the item carries no data to show.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.shimmer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.commons.ui.list.placeholder.ShimmerViewHolder
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.shimmer.PlaceholderBookSectionAdapterItem

/**
 * The class token handed to the base constructor ties this delegate to
 * PlaceholderBookSectionAdapterItem items only.
 */
internal class PlaceholderBookSectionDelegateAdapter : DelegateAdapter<PlaceholderBookSectionAdapterItem, ShimmerViewHolder>(PlaceholderBookSectionAdapterItem::class.java) {
    override fun bindViewHolder(model: PlaceholderBookSectionAdapterItem, viewHolder: ShimmerViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        // Placeholder shows a static shimmer, nothing to bind
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Keep this a ShimmerViewHolder to match the holder type this adapter declares for
        // bindViewHolder.
        return ShimmerViewHolder(parent.inflate(R.layout.item_placeholder_book_section))
    }

}

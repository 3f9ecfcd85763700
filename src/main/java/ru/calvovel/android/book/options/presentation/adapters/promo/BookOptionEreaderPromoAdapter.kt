/*
 * Supplies the list row for the ereader promo item by wrapping a new ComposeView in
 * BookOptionEreaderPromoViewHolder, which sets the Compose content once when it is built. Binding
 * therefore has nothing to update.
 */
package ru.calvovel.android.book.options.presentation.adapters.promo

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Adapter for the EReader promotional section in the book options list.
 */
class BookOptionEreaderPromoAdapter : DelegateAdapter<
    BookOptionEreaderPromoAdapterItem,
    BookOptionEreaderPromoViewHolder,
>(BookOptionEreaderPromoAdapterItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = BookOptionEreaderPromoViewHolder(
        composeView = ComposeView(parent.context).apply {
            // RecyclerView.LayoutParams are set before the view is attached, so the row spans the
            // list width and its height follows the measured Compose content.
            layoutParams = RecyclerView.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT,
            )
        },
    )

    override fun bindViewHolder(
        model: BookOptionEreaderPromoAdapterItem,
        viewHolder: BookOptionEreaderPromoViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        // Static content, nothing to bind.
    }
}

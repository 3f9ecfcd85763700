/*
 * Supplies the placeholder header row for the book card list. The delegate handles
 * BookCardShimmerHeaderItem models and creates ShimmerHeaderHolder views, passing the
 * buttonBottomPoint provider on so the holder can size its top spacer. Binding leaves the view
 * untouched, because all setup happens when the holder is built.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemShimmerBookCardHeaderBinding
import ru.calvovel.android.bookcard.domain.BookCardShimmerHeaderItem
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class ShimmerHeaderAdapter(private val buttonBottomPoint: (() -> Int)) : DelegateAdapter<BookCardShimmerHeaderItem, ShimmerHeaderHolder>(BookCardShimmerHeaderItem::class.java) {
    override fun bindViewHolder(model: BookCardShimmerHeaderItem, viewHolder: ShimmerHeaderHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated without attaching it to the parent, because RecyclerView adds each
        // holder's view itself. The context comes from createContextWithBookcardTheme.
        val binding = ListItemShimmerBookCardHeaderBinding.inflate(
            LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
            parent,
            false
        )
        return ShimmerHeaderHolder(binding, buttonBottomPoint)
    }
}

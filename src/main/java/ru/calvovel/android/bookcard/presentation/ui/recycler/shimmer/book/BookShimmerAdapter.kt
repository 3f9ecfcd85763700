/*
 * A delegate adapter that turns each BookShimmerItem into a BookShimmerViewHolder built from the
 * single-book placeholder layout. BookShimmersContainerViewHolder registers it as the only
 * delegate of its nested list, where it draws the repeated placeholder books.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookShimmerBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookShimmerAdapter : DelegateAdapter<BookShimmerItem, BookShimmerViewHolder>(BookShimmerItem::class.java) {
    /**
     * This is left empty because BookShimmerItem has no fields, so there is nothing to bind.
     */
    override fun bindViewHolder(
        model: BookShimmerItem,
        viewHolder: BookShimmerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BookShimmerViewHolder(
            ListItemBookShimmerBinding.inflate(
                LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
                parent,
                false
            )
        )
}

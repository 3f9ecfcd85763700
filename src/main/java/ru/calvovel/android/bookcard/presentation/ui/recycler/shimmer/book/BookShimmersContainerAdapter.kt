/*
 * A delegate adapter for BookShimmersContainerItem that creates the container row holding a nested
 * list of book placeholders. BookShimmersContainerViewHolder fills that nested list in its
 * constructor, so binding has no work to do. A recycled holder keeps showing the placeholders it
 * already has.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemBookShimmersContainerBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BookShimmersContainerAdapter :
    DelegateAdapter<BookShimmersContainerItem, BookShimmersContainerViewHolder>(
        BookShimmersContainerItem::class.java
    ) {

    override fun bindViewHolder(
        model: BookShimmersContainerItem,
        viewHolder: BookShimmersContainerViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        //no-op
    }

    /**
     * Each call builds a new holder, and with it a new nested adapter. The view is inflated
     * unattached so that RecyclerView can attach it.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BookShimmersContainerViewHolder(
            ListItemBookShimmersContainerBinding.inflate(
                LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
                parent,
                false
            )
        )

}

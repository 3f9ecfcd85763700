/*
 * Binds the chapters row of a book card list. The adapter handles ChaptersRowItem, inflates the
 * row layout and gives each new ChaptersRowViewHolder the same Listener. That Listener gets both
 * the whole-row click and the comments click.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.chapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemChaptersRowBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class ChaptersRowAdapter(
    private val listener: Listener,
) : DelegateAdapter<ChaptersRowItem, ChaptersRowViewHolder>(
    ChaptersRowItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout is inflated with the context returned by createContextWithBookcardTheme
        // rather than the parent's own context, and is not attached to parent because RecyclerView
        // attaches it.
        val binding = ListItemChaptersRowBinding.inflate(
            LayoutInflater.from(createContextWithBookcardTheme(parent.context)),
            parent,
            false
        )
        return ChaptersRowViewHolder(binding, listener)
    }

    override fun bindViewHolder(
        model: ChaptersRowItem,
        viewHolder: ChaptersRowViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are not used, so every bind redraws the whole row.
        viewHolder.bind(model)
    }

    interface Listener {
        fun onChaptersClick()
        fun onCommentsClick(firstChapterId: Long, commentsCount : Int)
    }
}

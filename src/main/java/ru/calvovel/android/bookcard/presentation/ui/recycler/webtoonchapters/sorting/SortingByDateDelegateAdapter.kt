package ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.sorting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemSortingByDateBinding
import ru.calvovel.android.bookcard.presentation.createContextWithBookcardTheme
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class SortingByDateDelegateAdapter(
    private val listener: Listener,
) : DelegateAdapter<SortingByDateDelegateAdapterItem, SortingByDateViewHolder>(
    SortingByDateDelegateAdapterItem::class.java,
) {
    interface Listener {
        fun onSortByDateCLick()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SortingByDateViewHolder(
        ListItemSortingByDateBinding.inflate(
            LayoutInflater.from(parent.context.createContextWithBookcardTheme()),
            parent,
            false,
        ),
        listener,
    )

    override fun bindViewHolder(
        model: SortingByDateDelegateAdapterItem,
        viewHolder: SortingByDateViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        viewHolder.bind(model)
    }
}

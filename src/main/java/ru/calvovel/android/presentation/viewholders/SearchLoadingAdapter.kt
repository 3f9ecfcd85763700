/*
 * Shows a progress footer while more search results load, as one row type in a delegate-based
 * RecyclerView list. The adapter is keyed to SearchLoadingItem by its class token.
 * createViewHolder inflates the shared progress layout into SearchLoadingHolder, and
 * bindViewHolder does nothing because the footer carries no item data.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.databinding.LoadMoreProgressFooterBinding
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.presentation.items.search.SearchLoadingItem

internal class SearchLoadingAdapter :
    DelegateAdapter<SearchLoadingItem, SearchLoadingAdapter.SearchLoadingHolder>(SearchLoadingItem::class.java) {

    override fun bindViewHolder(
        model: SearchLoadingItem,
        viewHolder: SearchLoadingHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // binding is static, nothing here
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SearchLoadingHolder(parent.inflate(R.layout.load_more_progress_footer))

    internal class SearchLoadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Bound once per inflated view at construction and unused by this adapter.
        val binding = LoadMoreProgressFooterBinding.bind(itemView)
    }
}

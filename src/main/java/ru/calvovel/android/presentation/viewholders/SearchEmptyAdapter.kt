/*
 * Shows a fixed empty-search-result view as one row type in a delegate-based RecyclerView list.
 * The adapter is tied to SearchEmptyItem by the class token passed to DelegateAdapter.
 * createViewHolder inflates the layout into SearchEmptyHolder, and bindViewHolder leaves the view
 * untouched, so every empty item looks the same.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.databinding.ViewBooksSearchEmptyBinding
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.presentation.items.search.SearchEmptyItem
import ru.calvovel.android.viewholders.R

internal class SearchEmptyAdapter :
    DelegateAdapter<SearchEmptyItem, SearchEmptyAdapter.SearchEmptyHolder>(SearchEmptyItem::class.java) {

    override fun bindViewHolder(
        model: SearchEmptyItem,
        viewHolder: SearchEmptyHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // binding is static, nothing here
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SearchEmptyHolder(parent.inflate(R.layout.view_books_search_empty))

    internal class SearchEmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The binding is built once per inflated view when the holder is constructed, and nothing
        // in this adapter reads it.
        val binding = ViewBooksSearchEmptyBinding.bind(itemView)
    }
}

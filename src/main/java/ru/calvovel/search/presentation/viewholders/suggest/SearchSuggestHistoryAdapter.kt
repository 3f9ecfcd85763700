/*
 * Shows search history entries as rows with a remove icon and forwards both kinds of tap to
 * Callback. bind attaches listeners that capture the bound item, so callbacks receive the item
 * itself rather than a position.
 */
package ru.calvovel.search.presentation.viewholders.suggest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.search.databinding.ListItemSearchSuggestHistoryBinding
import ru.calvovel.search.presentation.items.SearchHistoryItem

internal class SearchSuggestHistoryAdapter(
    private val callback: Callback
) : DelegateAdapter<SearchHistoryItem, SearchSuggestHistoryAdapter.ViewHolder>(SearchHistoryItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself; the parent only
        // supplies the layout params.
        ListItemSearchSuggestHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                return ViewHolder(it, callback)
            }
    }

    override fun bindViewHolder(
        model: SearchHistoryItem,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    interface Callback {
        fun onItemClick(item: SearchHistoryItem)
        fun onDeleteItemClick(item: SearchHistoryItem)
    }

    class ViewHolder(
        private val binding: ListItemSearchSuggestHistoryBinding,
        private val callback: Callback
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchHistoryItem) {
            // Only the shown text is lowercased, using Kotlin's locale-independent rules. The item
            // passed to callbacks keeps its original text.
            binding.textViewItemSearchSuggestHistoryText.text = item.text.lowercase()
            // The row and the icon get separate listeners, so a tap on the icon triggers only
            // onDeleteItemClick and not onItemClick.
            binding.root.setOnClickListener { callback.onItemClick(item) }
            binding.imageViewItemSearchSuggestHistoryRemove.setOnClickListener { callback.onDeleteItemClick(item) }
        }
    }
}

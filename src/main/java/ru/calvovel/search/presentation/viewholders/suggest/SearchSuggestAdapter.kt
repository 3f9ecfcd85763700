/*
 * Shows search suggestions as text rows in a delegate-based list and forwards taps to Callback.
 * createViewHolder inflates a row and pairs it with the shared callback, and bindViewHolder fills
 * that row for each item.
 */
package ru.calvovel.search.presentation.viewholders.suggest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.search.databinding.ListItemSearchSuggestBinding
import ru.calvovel.search.presentation.items.suggest.SearchSuggestItem

internal class SearchSuggestAdapter(
    private val callback: Callback
) : DelegateAdapter<SearchSuggestItem, SearchSuggestAdapter.ViewHolder>(SearchSuggestItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        ListItemSearchSuggestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                return ViewHolder(it, callback)
            }
    }

    /**
     * Payloads are ignored, so every bind rewrites both the text and the listener in full.
     */
    override fun bindViewHolder(model: SearchSuggestItem, viewHolder: ViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model)
    }

    interface Callback {
        fun onItemClicked(absoluteItemPosition: Int, item: SearchSuggestItem)
    }

    class ViewHolder(
        private val binding: ListItemSearchSuggestBinding,
        private val callback: Callback
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchSuggestItem) {
            binding.textViewItemSearchSuggestText.text = item.text
            binding.root.setOnClickListener {
                // The position is read at tap time, so it follows any moves since binding. It is
                // RecyclerView.NO_POSITION (-1) if the row has left the adapter.
                callback.onItemClicked(absoluteAdapterPosition, item)
            }
        }
    }
}

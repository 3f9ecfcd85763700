/*
 * Shows popular search suggestions as text rows and forwards taps to Callback with the tapped
 * item. createViewHolder inflates a row and pairs it with the shared callback, and bindViewHolder
 * sets the text and the click listener for each item.
 */
package ru.calvovel.search.presentation.viewholders.suggest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.search.databinding.ListItemSearchSuggestPopularBinding
import ru.calvovel.search.presentation.items.suggest.SearchSuggestPopularItem

internal class SearchSuggestPopularAdapter(
    private val callback: Callback
) : DelegateAdapter<SearchSuggestPopularItem, SearchSuggestPopularAdapter.ViewHolder>(SearchSuggestPopularItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        ListItemSearchSuggestPopularBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                return ViewHolder(it, callback)
            }
    }

    /**
     * Payloads are ignored, so each bind, partial or full, resets both the text and the listener.
     */
    override fun bindViewHolder(model: SearchSuggestPopularItem, viewHolder: ViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model)
    }

    interface Callback {
        fun onItemClicked(item: SearchSuggestPopularItem)
    }

    class ViewHolder(
        private val binding: ListItemSearchSuggestPopularBinding,
        private val callback: Callback
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchSuggestPopularItem) {
            binding.textViewItemSearchSuggestPopularText.text = item.text
            // itemView is the binding root passed to the superclass. The listener set here
            // replaces the previous one, so a recycled row reports the item it now shows.
            itemView.setOnClickListener { callback.onItemClicked(item) }
        }
    }
}

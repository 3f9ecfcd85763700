/*
 * Shows past search queries, one row per string, and passes row taps to a SearchHistoryActions
 * callback. Each holder wires its listeners once, when it is created. Binding only sets the text,
 * and the listeners read that text at click time, so a recycled row reports the query it now
 * shows.
 */
package ru.calvovel.search.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.search.R

class SearchHistoryAdapter(
    var queries: List<String>,
    var searchHistoryActions: SearchHistoryActions
) : RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder>() {
    /**
     * Reads queries on each call, so a newly assigned list is used the next time the count is
     * asked for.
     */
    override fun getItemCount(): Int {
        return queries.size
    }

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        holder.searchText.text = queries[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_rv_search_history, parent, false)
        return SearchHistoryViewHolder(view, searchHistoryActions)
    }

    class SearchHistoryViewHolder(
        itemView: View,
        searchHistoryActions: SearchHistoryActions
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views must exist in the inflated row layout. The !! throws a NullPointerException
         * while the holder is built if either lookup returns null.
         */
        var clearRequest: ImageView = itemView.findViewById<ImageView>(R.ViewIds.iv_delete_item_history)!!
        var searchText: TextView = itemView.findViewById<TextView>(R.ViewIds.tv_item_history_name)!!

        init {
            // Tapping the row repeats the search, the cross removes it from history
            itemView.setOnClickListener { searchHistoryActions.requestData(searchText.text.toString()) }
            clearRequest.setOnClickListener { searchHistoryActions.deleteSearchHistoryItem(searchText.text.toString()) }
        }
    }

    interface SearchHistoryActions {
        fun requestData(text: String)
        fun deleteSearchHistoryItem(text: String)
    }
}

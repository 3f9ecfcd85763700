/*
 * Renders a search load-error footer with a retry button as one row type in a delegate-based
 * RecyclerView list. createViewHolder inflates the shared footer layout into SearchErrorHolder,
 * which builds its view binding once. bindViewHolder then wires the retry button to the current
 * SearchErrorItem's action.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.databinding.LoadMoreErrorFooterBinding
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.presentation.items.search.SearchErrorItem

internal class SearchErrorAdapter :
    DelegateAdapter<SearchErrorItem, SearchErrorAdapter.SearchErrorHolder>(SearchErrorItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SearchErrorHolder(parent.inflate(R.layout.load_more_error_footer))

    override fun bindViewHolder(
        model: SearchErrorItem,
        viewHolder: SearchErrorHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        with (viewHolder.binding) {
            // The listener is reassigned on every bind, so a recycled holder calls the retry
            // action of the item it now shows. Payloads are ignored.
            loadMoreErrorRetryBtn.setOnClickListener { model.retryAction() }
        }
    }

    internal class SearchErrorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = LoadMoreErrorFooterBinding.bind(itemView)
    }
}

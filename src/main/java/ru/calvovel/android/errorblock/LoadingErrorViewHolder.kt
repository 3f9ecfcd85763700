/*
 * View holder for the list footer. It binds the footer layout once and routes retry clicks to the
 * callback. Its bind method shows the error block or the loading block according to the item's
 * state.
 */
package ru.calvovel.android.errorblock

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.errorblock.databinding.ItemLoadingErrorListFooterBinding

class LoadingErrorViewHolder(
    itemView: View,
    private val retryListener: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    val binding = ItemLoadingErrorListFooterBinding.bind(itemView)
    init {
        // The listener is set once here rather than in bind, so a recycled holder keeps a single
        // listener.
        binding.clErrorFooterItem.loadMoreErrorRetryBtn.setOnClickListener {
            retryListener()
        }
    }

    fun bind(model: LoadingErrorListFooterDelegateAdapterItem) {
        // Each block is visible only for its own state. For example, ERROR shows the error block
        // and hides the loading block, and a state that is neither ERROR nor LOADING hides both.
        binding.clErrorFooterItem.root.visibility = if (model.state == FooterState.ERROR) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.flLoadingFooterItem.root.visibility = if (model.state == FooterState.LOADING) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}

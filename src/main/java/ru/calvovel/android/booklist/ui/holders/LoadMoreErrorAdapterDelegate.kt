/*
 * Supplies the footer row shown in a delegate-driven list after a page load fails. It forwards
 * taps on the footer's retry button to the caller's onRetryClick.
 */
package ru.calvovel.android.booklist.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.booklist.domain.models.LoadMoreErrorDelegateAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.databinding.LoadMoreErrorFooterBinding

class LoadMoreErrorAdapterDelegate(private val onRetryClick: () -> Unit) :
    DelegateAdapter<LoadMoreErrorDelegateAdapterItem, RecyclerView.ViewHolder>(LoadMoreErrorDelegateAdapterItem::class.java) {

    /**
     * The footer carries no per-item data, so binding ignores the model and payloads.
     */
    override fun bindViewHolder(
        model: LoadMoreErrorDelegateAdapterItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = Unit

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: LoadMoreErrorFooterBinding =
            LoadMoreErrorFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val root: ConstraintLayout = binding.root
        // An anonymous holder is enough because nothing is bound later; the click listener is
        // attached once at creation, so every reused footer calls the same onRetryClick.
        return object : RecyclerView.ViewHolder(root) {}.apply {
            binding.loadMoreErrorRetryBtn.setOnClickListener {
                onRetryClick()
            }
        }
    }
}

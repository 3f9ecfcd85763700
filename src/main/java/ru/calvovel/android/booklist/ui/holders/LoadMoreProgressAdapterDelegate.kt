/*
 * Supplies the footer row with a progress indicator that a delegate-driven list shows while more
 * items are loading. The row has no data or listeners.
 */
package ru.calvovel.android.booklist.ui.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.booklist.domain.models.LoadMoreProgressDelegateAdapterItem
import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class LoadMoreProgressAdapterDelegate :
    DelegateAdapter<LoadMoreProgressDelegateAdapterItem, RecyclerView.ViewHolder>(LoadMoreProgressDelegateAdapterItem::class.java) {

    /**
     * The footer has nothing to show per item, so binding ignores the model and payloads.
     */
    override fun bindViewHolder(
        model: LoadMoreProgressDelegateAdapterItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = Unit

    /**
     * The layout is inflated with attachToRoot false so RecyclerView can attach the view itself;
     * the anonymous holder only wraps it.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val progressView: View = inflater.inflate(R.layout.load_more_progress_footer, parent, false)
        return object : RecyclerView.ViewHolder(progressView) {}
    }
}

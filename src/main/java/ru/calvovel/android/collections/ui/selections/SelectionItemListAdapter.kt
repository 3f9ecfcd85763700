/*
 * Shows a block of selections as one RecyclerView row in a delegate-based adapter.
 * createViewHolder inflates the row layout and gives the holder its own horizontal
 * LinearLayoutManager, the two click listeners and the image manager. bindViewHolder then passes
 * each SelectionsBlockItem on to that holder. The adapter keeps no per-item state, and every row
 * shares what came in through the constructor.
 */
package ru.calvovel.android.collections.ui.selections

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.collections.databinding.StoreViewCustomSelectionsBinding
import ru.calvovel.android.collections.ui.selections.selectionslist.OnAllSelectionsClickListener
import ru.calvovel.android.collections.ui.selections.selectionslist.OnSelectionClickListener
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager

internal class SelectionItemListAdapter(
    private val allSelectionsListener: OnAllSelectionsClickListener,
    private val selectionListener: OnSelectionClickListener,
    private val imageManager: ImageManager
) : DelegateAdapter<SelectionsBlockItem, SelectionItemListViewHolder>(SelectionsBlockItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = StoreViewCustomSelectionsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Each holder gets a new layout manager because a RecyclerView.LayoutManager can be
        // attached to only one RecyclerView at a time.
        val layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        return SelectionItemListViewHolder(
            binding,
            allSelectionsListener,
            selectionListener,
            imageManager,
            layoutManager
        )
    }

    override fun bindViewHolder(
        model: SelectionsBlockItem,
        viewHolder: SelectionItemListViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so partial updates rebind the whole block.
        viewHolder.bind(model)
    }
}

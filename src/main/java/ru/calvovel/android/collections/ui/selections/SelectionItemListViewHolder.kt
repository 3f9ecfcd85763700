/*
 * Holds one horizontal row of selections inside an outer list. The row builds its own inner list
 * and adapter once, when the holder is created, and then only swaps data on each bind. Tapping a
 * selection goes to the selection listener. The "all" item, the title button and the all button go
 * to the all-selections listener. An empty list is treated as still loading, so shimmer
 * placeholders show instead of the list.
 */
package ru.calvovel.android.collections.ui.selections

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.collections.databinding.StoreViewCustomSelectionsBinding
import ru.calvovel.android.collections.ui.selections.selectionslist.OnAllSelectionsClickListener
import ru.calvovel.android.collections.ui.selections.selectionslist.OnSelectionClickListener
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.Selection2Audio1TextAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.Selection2Text1AudioAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.Selection3AudioAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.Selection3TextAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.SelectionTypeOverlayAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.SelectionTypeRotateAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.SelectionTypeScaleAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.SelectionsTypeAllAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.image.ImageManager

/**
 * The caller supplies the layout manager, so it decides the row's orientation. This holder only
 * attaches it to the inner list.
 */
class SelectionItemListViewHolder(
    val binding: StoreViewCustomSelectionsBinding,
    private val onAllSelectionsClickListener: OnAllSelectionsClickListener,
    private val onSelectionClickListener: OnSelectionClickListener,
    private val imageManager: ImageManager,
    linearLayoutManager: LinearLayoutManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Item views the row keeps off-screen: a full row of selections plus the "all" item.
     */
    val maxRecycledViews: Int = MAX_SELECTIONS_IN_ROW + 1

    init {
        binding.rvSelectionsList.run {
            layoutManager = linearLayoutManager
            // Tells RecyclerView that changes to the adapter's content do not change the inner
            // list's own size, so it can skip a full re-layout on updates.
            setHasFixedSize(true)
            // Each delegate adapter handles one kind of item. The seven selection layouts share
            // the selection click listener and the image manager. Only the last delegate, for the
            // "all" item, gets the all-selections listener.
            adapter = CompositeAdapter.Builder()
                .add(Selection3TextAdapter(onSelectionClickListener, imageManager = imageManager))
                .add(Selection2Text1AudioAdapter(onSelectionClickListener, imageManager = imageManager))
                .add(Selection2Audio1TextAdapter(onSelectionClickListener, imageManager = imageManager))
                .add(Selection3AudioAdapter(onSelectionClickListener, imageManager = imageManager))
                .add(SelectionTypeOverlayAdapter(onSelectionClickListener, imageManager = imageManager))
                .add(SelectionTypeRotateAdapter(onSelectionClickListener, imageManager = imageManager))
                .add(SelectionTypeScaleAdapter(onSelectionClickListener, imageManager = imageManager))
                .add(SelectionsTypeAllAdapter(onAllSelectionsClickListener))
                .build()
        }
        // The title button and the all button both lead to the same handler, so they behave the
        // same way.
        binding.titleButton.setOnClickListener { onAllSelectionsClick() }
        binding.allButton.setOnClickListener { onAllSelectionsClick() }
    }

    /**
     * The block's name and title are the ones its title button shows.
     */
    private fun onAllSelectionsClick() {
        // The text is read when the click happens, so the callback gets whatever the title button
        // shows at that moment.
        val blockTitle = binding.titleButton.text.toString()
        onAllSelectionsClickListener.onAllSelectionsClick(blockTitle, blockTitle)
    }

    /**
     * The adapter is cast back to CompositeAdapter. This depends on the init block having
     * installed one.
     */
    fun bind(model: SelectionsBlockItem) {
        (binding.rvSelectionsList.adapter as CompositeAdapter).submitList(model.selectionsDelegateAdapterItems)

        // The four visibilities flip together. An empty list hides the list and its title and
        // shows both shimmers. A non-empty list does the reverse.
        binding.rvSelectionsList.isVisible = model.selectionsDelegateAdapterItems.isNotEmpty()
        binding.listTitle.isVisible = model.selectionsDelegateAdapterItems.isNotEmpty()
        binding.shimmerList.isVisible = model.selectionsDelegateAdapterItems.isEmpty()
        binding.shimmerTitle.isVisible = model.selectionsDelegateAdapterItems.isEmpty()
    }

    private companion object {
        /**
         * With 10 here, maxRecycledViews comes to 11.
         */
        const val MAX_SELECTIONS_IN_ROW = 10
    }
}

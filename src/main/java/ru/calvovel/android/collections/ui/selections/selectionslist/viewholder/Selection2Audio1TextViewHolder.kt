/*
 * Binds one selection card through its generated layout binding. The inherited nine-view onBind
 * fills the views. The item kept at bind time lets one click listener report whichever item the
 * holder currently shows.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist.viewholder

import ru.calvovel.android.collections.databinding.SelectionType1Text2AudioItemBinding
import ru.calvovel.android.collections.ui.selections.model.BaseSelectionTypeBlurUiItem
import ru.calvovel.android.collections.ui.selections.selectionslist.OnSelectionClickListener
import ru.calvovel.android.commons.image.ImageManager

class Selection2Audio1TextViewHolder(
    val binding: SelectionType1Text2AudioItemBinding,
    isForAllSelections: Boolean,
    imageManager: ImageManager,
    private val itemClickListener: OnSelectionClickListener,
) : BaseSelectionTypeBlurUiViewHolder(binding.root, isForAllSelections, imageManager) {

    /**
     * Null until the first bind, so a click before then does nothing.
     */
    private var selectedItem: BaseSelectionTypeBlurUiItem? = null

    init {
        // Set once at construction; it reads selectedItem at click time, so a recycled holder
        // reports its latest item.
        binding.root.setOnClickListener {
            selectedItem?.let { itemClickListener.onSelectionClick(it.selectionItem) }
        }
    }

    fun onBind(
        selectionItem: BaseSelectionTypeBlurUiItem,
    ) {
        selectedItem = selectionItem
        // Hands the binding's views to the inherited overload in the order it expects.
        onBind(
            selectionItem,
            binding.parentConstraintLayout,
            binding.headerTextView,
            binding.firstBookImageView,
            binding.secondBookImageView,
            binding.thirdBookImageView,
            binding.counterTextView,
            binding.backgroundCoverImageView,
            binding.blurImageView,
        )
    }


}

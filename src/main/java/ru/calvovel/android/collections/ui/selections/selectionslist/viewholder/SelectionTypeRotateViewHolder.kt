/*
 * View holder for the rotate kind of selection type item. It adds no logic of its own and lets the
 * base class bind this layout's views.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist.viewholder

import ru.calvovel.android.collections.databinding.SelectionTypeRotateItemBinding
import ru.calvovel.android.collections.ui.selections.model.BaseSelectionTypeItem
import ru.calvovel.android.commons.image.ImageManager

class SelectionTypeRotateViewHolder(
    val binding: SelectionTypeRotateItemBinding,
    isForAllSelections: Boolean,
    imageManager: ImageManager
) : BaseSelectionTypeViewHolder(binding.root, isForAllSelections, imageManager) {

    fun onBind(selectionItem: BaseSelectionTypeItem) {
        // The base onBind gets the header text, both images, the counter and the background from
        // this binding, in that order.
        super.onBind(
            selectionItem,
            binding.headerTextView,
            binding.image1,
            binding.image2,
            binding.counter,
            binding.background
        )
    }
}

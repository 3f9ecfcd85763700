/*
 * Holds the placeholder header row and sets the height of its topInsetsView to the value from
 * buttonBottomPoint.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemShimmerBookCardHeaderBinding

class ShimmerHeaderHolder(
    binding: ListItemShimmerBookCardHeaderBinding,
    private val buttonBottomPoint: (() -> Int)
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.topInsetsView.apply {
            val layoutParams = this.layoutParams
            // The provider is called once per holder, so a recycled holder keeps its first height.
            layoutParams.height = buttonBottomPoint.invoke()
            this.layoutParams = layoutParams
        }
    }
}

/*
 * Scroll listener that asks the view model to show a subscription upsell once the rating row is
 * fully on screen. Each scroll scans the completely visible rows of the bound content list.
 * Finding a RatingViewHolder triggers the call and detaches the listener.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.FragmentBookcardBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.rating.RatingViewHolder

class BookCardFragmentSetScrollListenerForSubscriptionUpsellClosure1x1(
    private val binding: FragmentBookcardBinding,
    private val fragment: BookCardFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lm = binding.recyclerViewBookCardContent.layoutManager as LinearLayoutManager
        // Only rows fully on screen count, so a partly shown rating row triggers nothing yet.
        val start = lm.findFirstCompletelyVisibleItemPosition()
        val end = lm.findLastCompletelyVisibleItemPosition()
        // If no row is fully visible, both ends are NO_POSITION (-1), and the single pass finds no
        // holder.
        for (pos in start..end) {
            val viewHolder = if (pos != RecyclerView.NO_POSITION) {
                binding.recyclerViewBookCardContent.findViewHolderForLayoutPosition(pos)
            } else {
                null
            }
            if (viewHolder is RatingViewHolder) {
                fragment.viewModel.showSubscriptionUpsellIfInAB()
                // Detaching here keeps later scrolls from repeating the upsell call.
                binding.recyclerViewBookCardContent.removeOnScrollListener(this)
            }
        }
    }
}

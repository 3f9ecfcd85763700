/*
 * A parent list row that holds a horizontal list of subscription periods and acts as that list's
 * Delegate. onBind fills the inner adapter. On the first fill, it plays a short scroll to show the
 * selected period. A tap marks the tapped period selected and clears the others, then passes the
 * position and model to the parent Delegate.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemPeriods
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionPeriodsBinding
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter
import ru.calvovel.android.core.utils.extensions.dpToPx

class BelverexPeriodsHolder(private val listener: BelverexAdapter.Delegate, view: View)
    : BelverexAdapter.Holder(view), BelverexPeriodsAdapter.Delegate {

    companion object {
        /**
         * Both values are in dp and are turned into pixels for the current screen at construction.
         */
        private const val SCROLL_OFFSET = 48f
        private const val ITEM_WIDTH = 198f
    }

    val binding = ListItemSubscriptionPeriodsBinding.bind(view)
    private val recyclerView = binding.rvSubscriptionPeriods
    private val scrollOffset = SCROLL_OFFSET.dpToPx(itemView.context.resources)
    private val itemWidth = ITEM_WIDTH.dpToPx(itemView.context.resources)

    private val adapter = BelverexPeriodsAdapter(this@BelverexPeriodsHolder)

    init {
        binding.rvSubscriptionPeriods.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSubscriptionPeriods.adapter = adapter
    }

    override fun onBind(item: BelverexItem) {
        val periods = item as BelverexItemPeriods
        // The inner adapter is empty only before the first bind, so the scroll hint plays once per
        // holder.
        val isNew = adapter.itemCount == 0
        adapter.setItems(periods.periods)
        if (isNew) {
            val index = periods.periods.indexOfFirst { it.isSelected }
            itemView.postDelayed({
                // If no period is selected, indexOfFirst gives -1 and no scroll happens.
                if (index >= 0) {
                    // Scroll past the selected period, then spring back once scrolling stops
                    recyclerView.addOnScrollListener(scrollListener)
                    // Goes one offset past the selected item. For index 2 that is 2 × itemWidth +
                    // scrollOffset pixels.
                    recyclerView.smoothScrollBy(itemWidth * index + scrollOffset, 0)
                }
            }, 300L)
        }
    }

    override fun onPeriodClick(position: Int) {
        // Rejects NO_POSITION and stale positions from taps during data changes.
        if (position !in adapter.getItems().indices) return
        adapter.getItems().forEachIndexed { pos, item ->
            when {
                position == pos -> {
                    adapter.updatePeriod(pos, true)
                }
                // Only rows whose state changes are redrawn, and the tapped row is always redrawn.
                item.isSelected -> {
                    adapter.updatePeriod(pos, false)
                }
            }
        }

        val selectedPeriod = adapter.getItems()[position]
        listener.onSubscriptionPeriodClick(position, selectedPeriod)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The listener removes itself so the spring-back runs only once and does not fire
                // again after its own scroll.
                this@BelverexPeriodsHolder.recyclerView.removeOnScrollListener(this)
                this@BelverexPeriodsHolder.recyclerView.smoothScrollBy(
                    -scrollOffset,
                    0,
                    OvershootInterpolator())
            }
        }
    }
}

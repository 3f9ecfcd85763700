/*
 * Puts the period picker inside the main subscription list. It owns a horizontal RecyclerView and
 * a SubscriptionPeriodsAdapter, and acts as that adapter's click Delegate. Clicks update the
 * selection flags and are passed to SubscriptionAdapter.Delegate. On the first fill it runs a
 * short hint animation. The list scrolls past the selected period by scrollBackDistance, and when
 * that scroll stops, scrollListener removes itself and springs back with an overshoot.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.core.utils.dpToPx
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemPeriods
import ru.calvovel.android.subscription.databinding.ListItemSubscriptionPeriodsBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionPeriodsHolder(
        private val listener: SubscriptionAdapter.Delegate,
        view: View
) : SubscriptionAdapter.Holder(view), SubscriptionPeriodsAdapter.Delegate {

    val binding = ListItemSubscriptionPeriodsBinding.bind(view)

    private val recyclerView = binding.rvSubscriptionPeriods

    /**
     * Both distances are in pixels; peekWidth is the assumed width of one period cell.
     */
    private val scrollBackDistance = view.context.dpToPx(48f)
    private val peekWidth = view.context.dpToPx(198f)
    private val periodsAdapter = SubscriptionPeriodsAdapter(this)

    // Once the forward scroll settles, springs the list back by scrollBackDistance
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Removed before scrolling back, so the scroll-back does not trigger this listener
                // again when it goes idle.
                recyclerView.removeOnScrollListener(this)
                recyclerView.smoothScrollBy(-scrollBackDistance, 0, OvershootInterpolator())
            }
        }
    }

    init {
        binding.rvSubscriptionPeriods.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSubscriptionPeriods.adapter = periodsAdapter
    }

    override fun onBind(item: LitresSubscriptionItem) {
        val periods = item as SubscriptionItemPeriods
        // Must be read before setItems, because after that call itemCount is no longer zero. This
        // limits the animation to the first bind.
        val firstFill = periodsAdapter.itemCount == 0
        periodsAdapter.setItems(periods.periods)

        if (firstFill) {
            val selectedPeriodPos = periods.periods.indexOfFirst { it.isSelected }
            // Delayed by 300 ms, so the list has time to lay out its cells before it scrolls.
            itemView.postDelayed({
                recyclerView.addOnScrollListener(scrollListener)
                // For example, a selected index of 2 scrolls forward 2 × 198 + 48 = 444 dp. The 48
                // dp spring-back then leaves it at 396 dp, the start of the third cell.
                recyclerView.smoothScrollBy(selectedPeriodPos * peekWidth + scrollBackDistance, 0)
            }, 300L)
        }
    }

    override fun onPeriodClick(position: Int) {
        // Rejects NO_POSITION and stale positions before any flag is changed.
        if (position !in periodsAdapter.items.indices) return
        // Sets only the clicked row and clears only rows that were selected, so at most two rows
        // are rebound.
        periodsAdapter.items.forEachIndexed { indexOfEach, period ->
            if (position == indexOfEach) {
                periodsAdapter.updatePeriod(indexOfEach, true)
            } else if (period.isSelected) {
                periodsAdapter.updatePeriod(indexOfEach, false)
            }
        }
        // Sends the listener the Period with its flag already updated.
        listener.onSubscriptionPeriodClick(position, periodsAdapter.items[position])
    }
}

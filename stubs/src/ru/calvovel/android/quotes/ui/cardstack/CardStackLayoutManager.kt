// Stand-in for the card-stack library's layout manager (the library is served by no registry): lays the
// cards out on top of each other from topPosition, and swipes the top card away on request or on a drag.
package ru.calvovel.android.quotes.ui.cardstack

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CardStackLayoutManager(
    private val context: Context,
    private val listener: CardStackListener
) : RecyclerView.LayoutManager() {

    var topPosition: Int = 0
        private set
    private var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()
    private var maxDegree = 20f
    private var visibleCount = 3

    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) {
        swipeAnimationSetting = setting
    }

    fun setMaxDegree(degree: Float) {
        maxDegree = degree
    }

    fun setVisibleCount(count: Int) {
        visibleCount = count
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (topPosition >= state.itemCount) topPosition = maxOf(0, state.itemCount - 1)
        val last = minOf(state.itemCount, topPosition + visibleCount) - 1
        // Drawn from the bottom card up, so the top card is added last and lies above the others.
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val depth = position - topPosition
            view.scaleX = 1f - depth * 0.05f
            view.scaleY = 1f - depth * 0.05f
            view.translationX = 0f
            view.rotation = 0f
        }
    }

    override fun onSaveInstanceState(): Parcelable? = null

    override fun onRestoreInstanceState(state: Parcelable?) = Unit

    private fun topView(): View? = (0 until childCount).mapNotNull { getChildAt(it) }
        .firstOrNull { getPosition(it) == topPosition }

    /** Drags the top card by [dx]; a drag past a third of the width swipes it away on release. */
    internal fun drag(dx: Float) {
        val view = topView() ?: return
        view.translationX = dx
        view.rotation = maxDegree * dx / width.coerceAtLeast(1)
        listener.onCardDragging(if (dx < 0) Direction.Left else Direction.Right, abs(dx) / width.coerceAtLeast(1))
    }

    internal fun release(dx: Float) {
        if (abs(dx) > width / 3f) swipe(if (dx < 0) Direction.Left else Direction.Right) else {
            topView()?.animate()?.translationX(0f)?.rotation(0f)?.start()
            listener.onCardCanceled()
        }
    }

    internal fun swipe(direction: Direction = swipeAnimationSetting.direction) {
        val view = topView() ?: return
        val position = topPosition
        val sign = if (direction == Direction.Left || direction == Direction.Top) -1 else 1
        val horizontal = direction == Direction.Left || direction == Direction.Right
        view.animate()
            .translationX(if (horizontal) sign * width * 1.5f else 0f)
            .translationY(if (horizontal) 0f else sign * height * 1.5f)
            .rotation(if (horizontal) sign * maxDegree else 0f)
            .setDuration(swipeAnimationSetting.duration.toLong())
            .withEndAction {
                topPosition = position + 1
                requestLayout()
                listener.onCardSwiped(direction, position)
            }
            .start()
    }
}

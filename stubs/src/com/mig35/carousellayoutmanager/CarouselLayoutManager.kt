// Stand-in for CarouselLayoutManager (com.mig35.carousellayoutmanager), a RecyclerView carousel
// library that no registry serves. It lays items out in a plain linear list and, after every layout
// and scroll, hands each child to the post-layout listener with its distance from the centre (in
// item sizes), applying the scale and shift the listener returns. Circular wrapping is not done: the
// list ends at its first and last item.
package com.mig35.carousellayoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CarouselLayoutManager(
    orientation: Int,
    @Suppress("unused") private val circleLayout: Boolean,
) : LinearLayoutManager(null as Context?, orientation, false) {

    /** Receives each laid-out child with its offset from the centre, in item sizes. */
    abstract class PostLayoutListener {
        abstract fun transformChild(child: View, itemPositionToCenterDiff: Float, orientation: Int): ItemTransformation?
    }

    private var postLayoutListener: PostLayoutListener? = null

    fun setPostLayoutListener(listener: PostLayoutListener?) {
        postLayoutListener = listener
        requestLayout()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        transformChildren()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollVerticallyBy(dy, recycler, state).also { transformChildren() }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollHorizontallyBy(dx, recycler, state).also { transformChildren() }

    /** Adapter position of the child nearest the centre, or [RecyclerView.NO_POSITION] when empty. */
    fun getCenterItemPosition(): Int {
        var best: View? = null
        var bestDistance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val distance = abs(offsetToCenter(child))
            if (distance < bestDistance) {
                bestDistance = distance
                best = child
            }
        }
        return best?.let { getPosition(it) } ?: RecyclerView.NO_POSITION
    }

    /** Pixels from the child's centre to the parent's centre along the scroll axis. */
    internal fun offsetToCenter(child: View): Int =
        if (orientation == VERTICAL) {
            (getDecoratedTop(child) + getDecoratedBottom(child)) / 2 - height / 2
        } else {
            (getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - width / 2
        }

    private fun transformChildren() {
        val listener = postLayoutListener ?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val size = if (orientation == VERTICAL) getDecoratedMeasuredHeight(child) else getDecoratedMeasuredWidth(child)
            if (size == 0) continue
            val transformation = listener.transformChild(child, offsetToCenter(child).toFloat() / size, orientation) ?: continue
            child.scaleX = transformation.scaleX
            child.scaleY = transformation.scaleY
            child.translationX = transformation.translationX
            child.translationY = transformation.translationY
        }
    }
}

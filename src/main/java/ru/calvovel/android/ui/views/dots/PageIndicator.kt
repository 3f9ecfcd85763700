package ru.calvovel.android.ui.views.dots

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.R

/**
 * A row of [count] dots with the one at [selectedIndex] drawn larger. A RecyclerView given to
 * [attachTo] moves the selection one dot per page scrolled; the state survives recreation through
 * [SavedState].
 */
open class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotRadius = 3 * density
    private val selectedDotRadius = 4 * density
    private val dotSpacing = 8 * density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.default_dot_color)
    }

    var count: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            selectedIndex = selectedIndex
            requestLayout()
            invalidate()
        }

    /**
     * Kept within 0 until [count]; a value outside that range selects the nearest end.
     */
    var selectedIndex: Int = 0
        set(value) {
            field = value.coerceIn(0, (count - 1).coerceAtLeast(0))
            invalidate()
        }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(ScrollListener(this))
    }

    fun swipeNext() {
        selectedIndex += 1
    }

    fun swipePrevious() {
        selectedIndex -= 1
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val slot = 2 * selectedDotRadius
        val width = paddingLeft + paddingRight +
            (count * slot + (count - 1).coerceAtLeast(0) * dotSpacing).toInt()
        val height = paddingTop + paddingBottom + slot.toInt()
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slot = 2 * selectedDotRadius
        val cy = paddingTop + selectedDotRadius
        for (i in 0 until count) {
            val cx = paddingLeft + selectedDotRadius + i * (slot + dotSpacing)
            canvas.drawCircle(cx, cy, if (i == selectedIndex) selectedDotRadius else dotRadius, paint)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()!!).also {
            it.count = count
            it.selectedIndex = selectedIndex
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        count = state.count
        selectedIndex = state.selectedIndex
    }
}

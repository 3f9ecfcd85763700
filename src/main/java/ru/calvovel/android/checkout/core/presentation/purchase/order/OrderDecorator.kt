/*
 * Draws an order list's row dividers. getItemOffsets reserves a bottom gap under chosen rows, and
 * onDraw fills each row's decorated area with the surface colour and then with the divider colour.
 * onDraw paints beneath the child views, so only the reserved gaps show the divider colour. Both
 * methods treat rows 0 and 1 as a header block and choose each later row's gap and width from its
 * distance to the last adapter position and from the tablet flags.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.design.resolveColorInt

class OrderDecorator(
    context: Context,
    private val isTablet: Boolean,
    private val isLandscapeTablet: Boolean,
) : RecyclerView.ItemDecoration() {
    /**
     * Height of the bottom gap that onDraw fills with the divider colour.
     */
    private val dividerHeight: Int = dpToPx(1f, context.resources)
    private val firstItemOffset: Int = dpToPx(6f, context.resources)
    private val horizontalInset: Int = dpToPx(16f, context.resources)

    /**
     * Background uses the Material colorSurface attribute and divider uses the platform
     * colorBackground, so the two differ wherever the theme sets different colours.
     */
    val background: ColorDrawable = ColorDrawable(context.resolveColorInt(R.attr.colorSurface))
    val divider: ColorDrawable = ColorDrawable(context.resolveColorInt(android.R.attr.colorBackground))
    /**
     * Scratch rect that each onDraw iteration overwrites.
     */
    private val bounds = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val currentPosition = parent.getChildAdapterPosition(view)
        // Views without an adapter position get no offset.
        if (currentPosition == RecyclerView.NO_POSITION) return

        if (currentPosition == 0) {
            outRect.set(0, 0, 0, firstItemOffset)
            return
        }

        if (currentPosition == 1) {
            outRect.set(0, 0, 0, 0)
            return
        }

        // This is the last adapter index. For example, with 5 items it is 4, so rows 2 and 3 get a
        // 1dp gap in both branches.
        val adapterItemsSize = (parent.adapter?.itemCount ?: 0) - 1
        if (isLandscapeTablet) {
            when {
                currentPosition == adapterItemsSize -> outRect.set(0, 0, 0, 0)
                currentPosition < adapterItemsSize -> outRect.set(0, 0, 0, dividerHeight)
            }
        } else {
            when {
                currentPosition == adapterItemsSize - 1 -> outRect.set(0, 0, 0, dividerHeight)
                // In this branch no outRect.set call is made for the last row.
                currentPosition < adapterItemsSize - 1 -> outRect.set(0, 0, 0, dividerHeight)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        (0 until parent.childCount).forEach { index ->
            val child = parent.getChildAt(index) ?: return@forEach
            val currentPosition = parent.getChildAdapterPosition(child)

            if (currentPosition == RecyclerView.NO_POSITION) return@forEach

            val width = parent.width

            // The decorated bounds include the bottom gap from getItemOffsets, so the fills below
            // cover that gap.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val top = bounds.top
            val bottom = bounds.bottom

            background.apply {
                setBounds(0, top, width, bottom)
                draw(c)
            }

            val isLandscapeTablet = isLandscapeTablet

            if (currentPosition < 2) {
                // Header rows are inset only on a portrait tablet.
                val inset = if (isTablet && !isLandscapeTablet) horizontalInset else 0
                bounds.left = inset
                bounds.right = width - inset
            } else {
                val adapterItemsSize = (parent.adapter?.itemCount ?: 0) - 1
                // On a landscape tablet, the last row keeps the child's own left and right bounds.
                if (isLandscapeTablet) {
                    when {
                        currentPosition < adapterItemsSize -> {
                            bounds.left = horizontalInset
                            bounds.right = width - horizontalInset
                        }
                    }
                } else {
                    when {
                        // The row just before the last gets a full-width divider, while earlier
                        // rows are inset on both sides.
                        currentPosition == adapterItemsSize - 1 -> {
                            bounds.left = 0
                            bounds.right = width
                        }

                        currentPosition < adapterItemsSize - 1 -> {
                            bounds.left = horizontalInset
                            bounds.right = width - horizontalInset
                        }
                    }
                }
            }

            divider.bounds = bounds
            divider.draw(c)
        }
    }
}

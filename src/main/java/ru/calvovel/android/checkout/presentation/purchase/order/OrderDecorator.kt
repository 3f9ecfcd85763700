/*
 * Decorates a RecyclerView of order rows by reserving a gap below rows and painting backgrounds
 * and dividers. getItemOffsets picks each row's bottom gap from its adapter position and the
 * tablet flags. onDraw fills each row's decorated bounds with the surface color, then paints a
 * divider-colored rect whose horizontal extent follows the same position rules. Both methods
 * derive the trailing indices from the adapter's item count, so their rules must change together.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.R
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.design.resolveColorInt

private const val DIVIDER_HEIGHT_DP = 1f
private const val ITEM_SPACING_DP = 6f
private const val SIDE_INSET_DP = 16f

/**
 * isTablet only changes the inset of the first two rows, while isLandscapeTablet changes which
 * trailing rows get a gap and inset.
 */
class OrderDecorator(
    context: Context,
    private val isTablet: Boolean,
    private val isLandscapeTablet: Boolean,
) : RecyclerView.ItemDecoration() {
    private val dividerHeight = DIVIDER_HEIGHT_DP.dpToPx(context.resources)
    private val itemSpacing = ITEM_SPACING_DP.dpToPx(context.resources)
    private val sideInset = SIDE_INSET_DP.dpToPx(context.resources)
    val background = ColorDrawable(context.resolveColorInt(R.attr.colorSurface))
    val divider = ColorDrawable(context.resolveColorInt(android.R.attr.colorBackground))
    /**
     * Reused for every child in onDraw; getDecoratedBoundsWithMargins overwrites it before each
     * use.
     */
    private val decoratedBounds = Rect()

    @Suppress("ReturnCount")
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Rows without an adapter position, such as ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) return

        when (position) {
            0 -> {
                outRect.set(0, 0, 0, itemSpacing)
                return
            }
            1 -> {
                outRect.set(0, 0, 0, 0)
                return
            }
        }

        // With no adapter this is -1, so no position from 2 up matches and outRect is left
        // untouched.
        val lastIndex = (parent.adapter?.itemCount ?: 0) - 1
        if (isLandscapeTablet) {
            if (position == lastIndex) {
                outRect.set(0, 0, 0, 0)
            } else if (position < lastIndex) {
                outRect.set(0, 0, 0, dividerHeight)
            }
        } else {
            // Example: with 6 items, positions 2 to 4 get a dividerHeight gap and position 5 is
            // left untouched.
            val cardsLastIndex = (parent.adapter?.itemCount ?: 0) - 2
            if (position == cardsLastIndex) {
                outRect.set(0, 0, 0, dividerHeight)
            } else if (position < cardsLastIndex) {
                outRect.set(0, 0, 0, dividerHeight)
            }
        }
    }

    @Suppress("ReturnCount")
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index) ?: continue
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue

            val decoratorRight = parent.width

            parent.getDecoratedBoundsWithMargins(child, decoratedBounds)
            val decoratorTop = decoratedBounds.top
            val decoratorBottom = decoratedBounds.bottom

            // onDraw runs before the children are drawn, so this fill and the divider mostly show
            // through the row's offset gap.
            background.setBounds(0, decoratorTop, decoratorRight, decoratorBottom)
            background.draw(c)

            // The header rows are only inset on portrait tablets
            val inset = if (isTablet && !isLandscapeTablet) sideInset else 0

            when {
                position < 2 -> {
                    decoratedBounds.left = inset
                    decoratedBounds.right = decoratorRight - inset
                }
                else -> {
                    // In landscape the last row keeps the left and right from
                    // getDecoratedBoundsWithMargins.
                    val lastIndex = (parent.adapter?.itemCount ?: 0) - 1
                    if (isLandscapeTablet) {
                        if (position < lastIndex) {
                            decoratedBounds.left = sideInset
                            decoratedBounds.right = decoratorRight - sideInset
                        }
                    } else {
                        val secondLastIndex = (parent.adapter?.itemCount ?: 0) - 2
                        // The second-to-last row gets a full-width divider, while earlier rows are
                        // inset by 16dp from each edge.
                        if (position == secondLastIndex) {
                            decoratedBounds.left = 0
                            decoratedBounds.right = decoratorRight
                        } else if (position < secondLastIndex) {
                            decoratedBounds.left = sideInset
                            decoratedBounds.right = decoratorRight - sideInset
                        }
                    }
                }
            }

            // The divider spans the whole decorated height; the row drawn afterwards leaves mainly
            // its bottom gap visible.
            divider.bounds = decoratedBounds
            divider.draw(c)
        }
    }
}

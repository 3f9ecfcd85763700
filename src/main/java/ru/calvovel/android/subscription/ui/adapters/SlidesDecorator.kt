/*
 * Spaces the horizontal advantage slides, with values in dp converted by dpToPx. The constructor
 * flag picks landing or subscription-screen spacing. getItemOffsets then sets a left margin only
 * on the first item, a right gap after every item, and equal top and bottom halves of the vertical
 * space.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.core.utils.extensions.dpToPx

class SlidesDecorator(private val isLandingScreen: Boolean): RecyclerView.ItemDecoration() {

    companion object {
        // Константы для расстояний между слайдами
        private const val LANDING_ITEM_SPACE = 24
        private const val SUBSCRIPTION_ITEM_SPACE = 16

        // Константы для расстояний по краям экрана
        private const val LANDING_OUTER_SPACE = 16
        private const val SUBSCRIPTION_VERTICAL_OUTER_SPACE = 4
        private const val SUBSCRIPTION_HORIZONTAL_OUTER_SPACE = 16
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val outerSpace: Int
        val itemSpace: Int
        val verticalOuterSpace : Int

        // Определяем расстояния в зависимости от типа экрана
        when(isLandingScreen) {
            true -> {
                outerSpace = LANDING_OUTER_SPACE
                itemSpace = LANDING_ITEM_SPACE
                verticalOuterSpace = 0
            }
            false -> {
                outerSpace = SUBSCRIPTION_HORIZONTAL_OUTER_SPACE
                itemSpace = SUBSCRIPTION_ITEM_SPACE
                verticalOuterSpace = SUBSCRIPTION_VERTICAL_OUTER_SPACE
            }
        }

        super.getItemOffsets(outRect, view, parent, state)

        val itemCount = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position keeps the zero offsets that super sets.
        if (position == -1) {
            return
        }

        val isLastItem = position == itemCount - 1
        val isFirstItem = position == 0

        // Вычисляем правый отступ в зависимости от позиции элемента
        val rightSpace = when {
            isFirstItem && isLastItem -> LANDING_OUTER_SPACE
            isFirstItem && !isLastItem -> itemSpace
            !isFirstItem && isLastItem -> LANDING_OUTER_SPACE
            else -> itemSpace
        }.dpToPx()

        // Вычисляем левый отступ
        val leftSpace = if (isFirstItem) outerSpace.dpToPx() else 0.dpToPx()

        // Вычисляем вертикальные отступы
        val vertSpace = (verticalOuterSpace/2).dpToPx()

        outRect.right = rightSpace
        outRect.left = leftSpace
        outRect.top = vertSpace
        outRect.bottom = vertSpace
    }

}

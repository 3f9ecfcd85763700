/*
 * Shows or hides the fragment's bottom action container after a 50 ms pause, and runs as a suspend
 * function. If the list holds a top-up input item, the container is made visible. Otherwise it
 * compares the screen positions of the last row's action button and the bottom button, which are
 * stored in the fragment's shared location arrays and read through getY.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import android.widget.Button

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.SummaryItemAdapter
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.InputTopUpSumItem

class OrderFragmentManageBottomButtonVisibilityClosure(
    private val fragment: OrderFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(50L)
        // If the fragment's view is null after the pause, nothing is changed.
        fragment.view?.let {
            val currentList = fragment.adapter.currentList
            val inputTopUpSumItem = currentList.filterIsInstance<InputTopUpSumItem>().firstOrNull()
            if (inputTopUpSumItem != null) {
                fragment.binding.llBottomActionButtonContainer?.isVisible = true
            } else {
                // The summary is expected to be the last adapter item; an empty list gives -1, and
                // the container is hidden.
                val summaryItemPosition = fragment.adapter.itemCount - 1
                if (summaryItemPosition >= 0) {
                    // Returns null when that row is not laid out on screen, which falls to the
                    // else branch and shows the container.
                    val holder = fragment.binding.rvOrderList.findViewHolderForAdapterPosition(summaryItemPosition)
                    val bottomContainer = fragment.binding.llBottomActionButtonContainer
                    if (holder is SummaryItemAdapter.SummaryItemHolder) {
                        holder.itemView
                            .findViewById<Button>(R.id.btnAction)
                            ?.getLocationOnScreen(fragment.summaryButtonLocation)
                        bottomContainer?.findViewById<Button>(R.id.btnActionBottom)
                            ?.getLocationOnScreen(fragment.bottomButtonLocation)

                        val densityMetrics = it.context.resources.displayMetrics

                        when {
                            fragment.getY(fragment.summaryButtonLocation) <= fragment.getY(fragment.bottomButtonLocation) -> { // кнопка в списке находится не ниже нижней кнопки
                                bottomContainer?.isInvisible = true
                            }
                            // Example: on a 2000 px tall screen, a bottom button at y 1800 is past
                            // 1000 and the container is shown; at y 900 it is hidden.
                            fragment.getY(fragment.bottomButtonLocation) > densityMetrics.heightPixels / 2 -> {
                                bottomContainer?.isVisible = true
                            }
                            else -> {
                                bottomContainer?.isInvisible = true
                            }
                        }
                    } else {
                        bottomContainer?.isVisible = true
                    }
                } else {
                    fragment.binding.llBottomActionButtonContainer?.isInvisible = true
                }
            }
        }
    }
}

/*
 * After a short delay, decides from the adapter's current list whether the fixed bottom action
 * container is shown. If the list contains a top-up input item, the container is shown. An empty
 * list hides it. Otherwise the method compares the screen y positions of the last summary row's
 * button and of the bottom button, using the fragment's shared location buffers. If the fragment
 * has no view when the delay ends, nothing changes.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import android.widget.Button
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.presentation.purchase.order.adapter.SummaryItemAdapter
import ru.calvovel.android.checkout.presentation.purchase.order.model.InputTopUpSumItem

/**
 * Shows the bottom action button only while the summary's own action button is not visible.
 */
class OrderFragmentManageBottomButtonVisibilityClosure(
    private val fragment: OrderFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Gives the RecyclerView 50 ms to lay out the submitted list before view holders and
        // positions are read.
        delay(50)
        with(fragment) {
            view?.also { view ->
                val items = adapter.currentList
                val inputSumItem = items.filterIsInstance<InputTopUpSumItem>().firstOrNull()
                inputSumItem?.also {
                    binding.llBottomActionButtonContainer?.isVisible = true
                } ?: run {
                    val lastItemPosition = adapter.itemCount - 1
                    if (lastItemPosition >= 0) {
                        // Null when the last row has no bound holder, for example when it is
                        // scrolled off; null is not a SummaryItemHolder, so the else branch shows
                        // the container.
                        val lastItem = binding.rvOrderList.findViewHolderForAdapterPosition(
                            lastItemPosition
                        )
                        val bottomContainer = binding.llBottomActionButtonContainer
                        when (lastItem) {
                            is SummaryItemAdapter.SummaryItemHolder -> {
                                lastItem.itemView.findViewById<Button>(R.id.btnAction)
                                    .also {
                                        it.getLocationOnScreen(screenLocation)
                                    }
                                // If this button is not found, windowLocation keeps the values
                                // from the previous check.
                                bottomContainer?.findViewById<Button>(R.id.btnActionBottom)
                                    ?.also {
                                        it.getLocationOnScreen(windowLocation)
                                    }
                                val displayMetrics = view.context.resources.displayMetrics
                                val viewHeight = displayMetrics.heightPixels
                                // Screen y grows downward: a summary button at y=900 with the
                                // bottom button at y=1700 means the summary button sits higher, so
                                // the container is hidden.
                                if (screenLocation.y <= windowLocation.y) {
                                    bottomContainer?.isInvisible = true
                                } else {
                                    // With heightPixels 2000, a bottom button at y=1700 is past
                                    // 1000, so the container is shown; at y=800 it stays hidden.
                                    if (windowLocation.y > viewHeight / 2) {
                                        bottomContainer?.isVisible = true
                                    } else {
                                        bottomContainer?.isInvisible = true
                                    }
                                }
                            }
                            else -> {
                                bottomContainer?.isVisible = true
                            }
                        }
                    } else {
                        // An empty list hides the container as INVISIBLE, so it keeps its layout
                        // space.
                        binding.llBottomActionButtonContainer?.isInvisible = true
                    }
                }
            }
        }
    }
}

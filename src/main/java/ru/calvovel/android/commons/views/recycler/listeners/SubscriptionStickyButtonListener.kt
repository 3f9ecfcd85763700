/*
 * Scroll listener that shows or hides the sticky bottom container by comparing two on-screen
 * positions: a button inside a list item and the sticky action button. On every scroll it looks up
 * the view holder at the index stored in the shared StickyButtonListener. If that holder is one of
 * the given classes, the container hides once the in-list button reaches or rises above the sticky
 * button. It comes back when the in-list button is below and the sticky button sits in the lower
 * half of the screen. When the holder is absent or of another class, the container is shown.
 * Animations start only when none is running.
 */
package ru.calvovel.android.commons.views.recycler.listeners

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.R
import ru.calvovel.android.commons.views.LoadingButtonView

class SubscriptionStickyButtonListener(
    val recyclerView: RecyclerView,
    val buttonContainer: ViewGroup,
    val classes: List<Class<*>>,
    val buttonId: Int,
) : RecyclerView.OnScrollListener() {
    private val stickyListener = StickyButtonListener(buttonContainer)
    /**
     * Holds the sticky action button's screen y from the most recent scroll pass.
     */
    var screenButtonY: Int = 0
    /**
     * Reused across scroll callbacks to receive the in-list button's screen coordinates.
     */
    private val location: IntArray = intArrayOf(0, 0)
    private val actionButton = buttonContainer.findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)

    fun setIndexOfActionButton(indexOfActionButton: Int) {
        stickyListener.indexOfActionButton = indexOfActionButton
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (stickyListener.indexOfActionButton >= 0) {
            // RecyclerView returns null when that position is not currently laid out, which leads
            // to the branch that shows the container.
            val holderOfActionButton = this.recyclerView.findViewHolderForAdapterPosition(stickyListener.indexOfActionButton)
            val buttonContainerHeight = buttonContainer.height.toFloat()

            if (holderOfActionButton != null && classes.isNotEmpty()) {
                if (classes.contains(holderOfActionButton::class.java)) {
                    holderOfActionButton.itemView.findViewById<View>(buttonId)?.getLocationOnScreen(location)
                    val actionButtonLocation = intArrayOf(0, 0)
                    actionButton?.getLocationOnScreen(actionButtonLocation)
                    screenButtonY = actionButtonLocation.y
                    val screenHeight = this.recyclerView.context.resources.displayMetrics.heightPixels
                    // For example, an in-list button at y 1500 and a sticky button at y 1600 hide
                    // the container, because the list button has reached it.
                    if (location.y <= screenButtonY) {
                        if (buttonContainer.translationY == 0.toFloat() && !stickyListener.inAnimation) {
                            stickyListener.hideBottomContainerWithAnimation()
                        }
                    } else if (screenButtonY > screenHeight / 2) {
                        // A translationY at or beyond the container height means it is fully
                        // hidden, so only then is the show animation started.
                        if (buttonContainer.translationY >= buttonContainerHeight && !stickyListener.inAnimation) {
                            stickyListener.showBottomContainerWithAnimation()
                        }
                    } else {
                        if (buttonContainer.translationY == 0f && !stickyListener.inAnimation) {
                            stickyListener.hideBottomContainer()
                        }
                    }
                } else {
                    if (buttonContainer.translationY >= buttonContainerHeight && !stickyListener.inAnimation) {
                        stickyListener.showBottomContainerWithAnimation()
                    }
                }
            } else {
                if (buttonContainer.translationY >= buttonContainerHeight && !stickyListener.inAnimation) {
                    stickyListener.showBottomContainerWithAnimation()
                }
            }
        } else {
            if (buttonContainer.translationY == 0f) {
                stickyListener.hideBottomContainer()
            }
        }
    }

    /**
     * Starts the hide animation without checking whether one is already running.
     */
    fun hideContainer() {
        stickyListener.hideBottomContainerWithAnimation()
    }

    val IntArray.y get() = get(1)
}

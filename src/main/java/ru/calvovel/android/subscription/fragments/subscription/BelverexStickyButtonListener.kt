/*
 * Scroll listener that shows or hides a sticky bottom container depending on where the list's own
 * action button sits on screen. On each scroll it looks up the view holder at the index held by
 * StickyButtonListener and compares that holder's button Y with the bottom button's Y. It then
 * asks StickyButtonListener to animate or snap the container. Until setIndexOfActionButton gets a
 * non-negative adapter position, scrolling can only hide the container.
 */
package ru.calvovel.android.subscription.fragments.subscription

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.R
import ru.calvovel.android.commons.views.LoadingButtonView
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionActivateActionHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionActivateMiddleActionHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionProlongActionHolder
import ru.calvovel.android.subscription.fragments.subscription.holders.SubscriptionProlongWebActionHolder
import ru.calvovel.android.ui.views.listeners.StickyButtonListener

/**
 * A holder matches only by exact runtime class, so subclasses of the listed holders are not
 * recognised; buttonId is looked up inside a matching holder.
 */
class BelverexStickyButtonListener(
    val recyclerView: RecyclerView,
    val buttonContainer: ViewGroup,
    val classes: List<Class<*>> = listOf(
        SubscriptionActivateActionHolder::class.java,
        SubscriptionProlongActionHolder::class.java,
        SubscriptionProlongWebActionHolder::class.java,
        SubscriptionActivateMiddleActionHolder::class.java,
    ),
    val buttonId: Int = ru.calvovel.android.subscription.R.id.btnBelverexActionButton,
) : RecyclerView.OnScrollListener() {

    companion object {}

    private val stickyButtonListener = StickyButtonListener(buttonContainer)
    /**
     * Screen Y of the sticky bottom button, refreshed on every scroll where a matching holder is
     * laid out.
     */
    var screenButtonY = 0
    /**
     * Reused buffer for the list button's screen position; index 1 is Y.
     */
    private val buttonLocation = IntArray(2)
    private val bottomActionButton =
        buttonContainer.findViewById<LoadingButtonView>(R.id.btnBelverexBottomActionButton)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A negative index means the list has no action button, so the container is only hidden.
        if (stickyButtonListener.indexOfActionButton >= 0) {
            val viewHolder =
                this.recyclerView.findViewHolderForAdapterPosition(stickyButtonListener.indexOfActionButton)
            // The container counts as fully hidden once translationY reaches its own height.
            val height = buttonContainer.height.toFloat()
            if (viewHolder != null && classes.contains(viewHolder.javaClass)) {

                viewHolder.itemView.findViewById<View>(buttonId)!!.getLocationOnScreen(buttonLocation)

                IntArray(2).let {
                    bottomActionButton!!.getLocationOnScreen(it)
                    screenButtonY = it.y
                }

                // Screen height in pixels, used to tell whether the bottom button lies in the
                // lower half.
                val maxHeight = this.recyclerView.context.resources.displayMetrics.heightPixels
                // The list's action button has scrolled above the sticky bottom button
                if (buttonLocation.y <= screenButtonY) {
                    // Hides only from the fully shown state and not during an animation, so
                    // repeated scroll events don't restart it.
                    if (buttonContainer.translationY == 0f && !stickyButtonListener.inAnimation) {
                        stickyButtonListener.hideBottomContainerWithAnimation()
                    }
                    return
                }

                // Example: with a 2000 px screen and the bottom button at Y 1800, 1800 exceeds
                // 1000, so a fully hidden container slides back in.
                if (screenButtonY > maxHeight / 2) {
                    if (buttonContainer.translationY >= height && !stickyButtonListener.inAnimation) {
                        stickyButtonListener.showBottomContainerWithAnimation()
                    }
                    return
                }

                // Bottom button in the upper half: hide at once without animation.
                if (buttonContainer.translationY == 0f && !stickyButtonListener.inAnimation) {
                    stickyButtonListener.hideBottomContainer()
                }
            } else {
                // The holder at the index is off screen or of another type, so the container is
                // brought back.
                if (buttonContainer.translationY >= height && !stickyButtonListener.inAnimation) {
                    stickyButtonListener.showBottomContainerWithAnimation()
                }
            }
        } else {
            // Unlike the other hide paths, this one does not check inAnimation.
            if (buttonContainer.translationY == 0f) {
                stickyButtonListener.hideBottomContainer()
            }
        }
    }

    /**
     * Sets the adapter position checked on later scrolls; a negative value keeps the container
     * hidden.
     */
    fun setIndexOfActionButton(indexOfActionButton: Int){
        stickyButtonListener.indexOfActionButton = indexOfActionButton
    }

    /**
     * Reads the Y entry of a getLocationOnScreen result.
     */
    val IntArray.y get() = this[1]
}

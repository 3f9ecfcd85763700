/*
 * Slides a button container vertically with view property animations. Hiding moves translationY to
 * the container's own height and showing moves it back to 0. Both animations share one
 * AnimatorListener, which tracks whether an animation is running and runs the stored callback when
 * an animation ends with the container at 0.
 */
package ru.calvovel.android.ui.views.listeners

import android.animation.Animator
import android.view.ViewGroup

class StickyButtonListener(val buttonContainer: ViewGroup) {

    private var onShownCallback: (() -> Unit)? = null
    /**
     * Set true on animation start and false on end or cancel, so it reflects whether the shared
     * listener's animation is running.
     */
    var inAnimation = false
    var indexOfActionButton = -1

    private val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            inAnimation = false
        }

        override fun onAnimationEnd(animation: Animator) {
            inAnimation = false
            // The same listener serves hide and show, so a translationY of 0 at the end is what
            // marks a finished show.
            if (buttonContainer.translationY == 0F) {
                onShownCallback?.invoke()
            }
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
            inAnimation = true
        }
    }

    val IntArray.y: Int
        get() = get(1)

    fun hideBottomContainer() {
    }

    fun hideBottomContainerWithAnimation() {
        // Translating by the full height moves the container below its own bounds; for example, a
        // 120px container ends 120px lower.
        val hiddenTranslationY = buttonContainer.height.toFloat()
        buttonContainer.animate().translationY(hiddenTranslationY).setListener(animatorListener).setDuration(DURATION).start()
    }

    fun showBottomContainer() {
        buttonContainer.translationY = 0F
    }

    fun showBottomContainerWithAnimation(onEndFunction: (() -> Unit)? = null) {
        // Replaces any earlier callback before the animation starts.
        onShownCallback = onEndFunction
        buttonContainer.animate().setListener(animatorListener).translationY(0F).setDuration(DURATION).start()
    }

    companion object {
        private const val DURATION = 150L
    }
}

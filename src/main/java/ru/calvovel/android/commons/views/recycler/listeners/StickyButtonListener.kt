/*
 * Slides a bottom button container in and out with short translationY animations and flags whether
 * an animation is running, so callers can avoid starting overlapping ones.
 */
package ru.calvovel.android.commons.views.recycler.listeners

import android.animation.Animator
import android.view.ViewGroup

class StickyButtonListener(val buttonContainer: ViewGroup) {
    /**
     * A value of -1 means no list position has been assigned yet.
     */
    var indexOfActionButton = -1
    private var endAction: (() -> Unit)? = null
    var inAnimation = false

    private val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            inAnimation = true
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            inAnimation = false
            // The end action runs only when an animation finishes with the container fully shown,
            // so hide animations and cancelled ones skip it.
            if (buttonContainer.translationY == 0.toFloat()) {
                endAction?.let { it() }
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            inAnimation = false
        }
    }

    fun showBottomContainerWithAnimation(onEndFunction: (() -> Unit)? = null) {
        // Each call replaces the previously stored end action.
        endAction = onEndFunction
        buttonContainer.animate().setListener(listener).translationY(0f).setDuration(ANIMATION_DURATION).start()
    }

    fun hideBottomContainerWithAnimation() {
        // Translating by the container's own height moves it just below its resting position.
        buttonContainer.animate().translationY(buttonContainer.height.toFloat())
            .setListener(listener)
            .setDuration(ANIMATION_DURATION)
            .start()
    }

    fun hideBottomContainer() {}

    fun showBottomContainer() {
        buttonContainer.translationY = 0f
    }

    /**
     * Reads the y coordinate from a two-element array filled by getLocationOnScreen.
     */
    val IntArray.y get() = get(1)

    companion object {
        private const val ANIMATION_DURATION = 150L
    }
}

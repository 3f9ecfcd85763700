package ru.calvovel.android.reader.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * Gives the view the animator's current value as its layout width, so the saved-note popup shrinks
 * step by step; a missing view or layout params leave the frame alone.
 */
class WidthAnimatorUpdateListener(private val view: View?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val target = view ?: return
        val params = target.layoutParams ?: return
        params.width = animation.animatedValue as Int
        target.layoutParams = params
    }
}

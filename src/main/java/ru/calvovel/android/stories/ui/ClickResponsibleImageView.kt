/*
 * Shrinks the image to 0.8 of its size while a finger is down and scales it back to full size on
 * release or cancel. The click fires only after the release animation ends. Touch events drive two
 * ObjectAnimator fields, one per axis, and every branch cancels and replaces both, so the view
 * holds at most one pair at a time. A click needs ACTION_DOWN and then ACTION_UP: the up branch
 * attaches a listener to the horizontal animator and calls performClick from its end callback.
 * Other actions go to the default ImageView handling.
 */
package ru.calvovel.android.stories.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that changes its shape on touch (simulating user close/open image click animation)
 */
class ClickResponsibleImageView
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // Kept so the next touch event can cancel the running scale animation before starting a new
    // one; null until the first ACTION_DOWN.
    private var scaleXAnimator: ObjectAnimator? = null
    private var scaleYAnimator: ObjectAnimator? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Masking strips the pointer index bits, so the branches match the action alone. A null
        // event falls to the else branch.
        return when (event?.action?.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_DOWN -> {
                // Both animators are cancelled here before being replaced.
                scaleXAnimator?.cancel()
                scaleYAnimator?.cancel()
                // With a single value, the animation runs from the current scale to 0.8. A press
                // during the release animation therefore shrinks from wherever the release
                // stopped, for example from 0.9, over 100 ms.
                scaleXAnimator = ObjectAnimator.ofFloat(
                        this,
                        "scaleX",
                        SCALE_IMAGE
                ).apply { duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong() }
                scaleYAnimator = ObjectAnimator.ofFloat(
                        this,
                        "scaleY",
                        SCALE_IMAGE
                ).apply { duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong() }
                scaleXAnimator?.start()
                scaleYAnimator?.start()

                // Returning true claims the gesture, so the following ACTION_UP or ACTION_CANCEL
                // is delivered to this view.
                isPressed = true
                true
            }
            // Restores full scale but returns false and never reaches performClick, so a cancelled
            // gesture produces no click.
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                scaleXAnimator?.cancel()
                scaleYAnimator?.cancel()

                scaleXAnimator = ObjectAnimator.ofFloat(
                        this,
                        "scaleX",
                        1.0f
                ).apply { duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong() }
                scaleYAnimator = ObjectAnimator.ofFloat(
                        this,
                        "scaleY",
                        1.0f
                ).apply { duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong() }
                scaleXAnimator?.start()
                scaleYAnimator?.start()
                false
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                scaleXAnimator?.cancel()
                scaleYAnimator?.cancel()

                scaleXAnimator = ObjectAnimator.ofFloat(
                        this,
                        "scaleX",
                        1.0f
                ).apply { duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong() }
                scaleYAnimator = ObjectAnimator.ofFloat(
                        this,
                        "scaleY",
                        1.0f
                ).apply { duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong() }
                scaleXAnimator?.start()
                scaleYAnimator?.start()
                // Only the X animator carries the listener, so one release calls performClick at
                // most once, about 100 ms after the finger lifts.
                scaleXAnimator?.addListener(object : Animator.AnimatorListener {
                    // Each listener has its own flag, so each release animation tracks only its
                    // own cancellation.
                    private var cancelled = false

                    override fun onAnimationRepeat(animation: Animator) { /* unused */
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Cancelling this animator through a new ACTION_DOWN before it ends skips
                        // the click, since the end that follows a cancel is skipped.
                        if (!cancelled) this@ClickResponsibleImageView.performClick()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }

                    override fun onAnimationStart(animation: Animator) { /* unused */
                    }
                })
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    companion object {
        /**
         * Milliseconds, converted to Long for the animators; both the press and the release
         * animations use it.
         */
        private const val CLICK_CHANGE_SCALE_ANIMATION_DURATION = 100
        /**
         * Target scale on press: 80% of full size on each axis.
         */
        private const val SCALE_IMAGE = 0.8f
    }
}

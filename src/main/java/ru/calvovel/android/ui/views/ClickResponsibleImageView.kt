/*
 * Gives an ImageView a press effect: it shrinks to 80% scale while touched and grows back to full
 * size on release or cancel, each over 100 ms. onTouchEvent handles down, up and cancel itself and
 * hands every other action to ImageView. The two animator fields are shared across events, so each
 * new phase first stops whatever scale animation is still running. Only a completed release leads
 * to a click, through the listener attached on up.
 */
package ru.calvovel.android.ui.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

class ClickResponsibleImageView : ImageView {
    /**
     * Replaced on every down, up and cancel; null only until the first touch.
     */
    private var scaleAnimationX: ObjectAnimator? = null
    private var scaleAnimationY: ObjectAnimator? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Masks off the pointer-index bits so that multi-touch variants compare equal to the plain
        // action codes. A null event gives null and falls to the else branch.
        val action: Int? = event?.action?.and(MotionEvent.ACTION_MASK)

        return when (action) {
            MotionEvent.ACTION_DOWN -> {
                if (scaleAnimationX != null) {
                    scaleAnimationX?.cancel()
                }
                if (scaleAnimationY != null) {
                    scaleAnimationY?.cancel()
                }
                // With a single value, the animator starts from the current scale. A press that
                // interrupts a restore at 0.95 therefore shrinks from 0.95 to 0.8 rather than
                // jumping.
                scaleAnimationX = ObjectAnimator.ofFloat(this, "scaleX", 0.8f)
                scaleAnimationX?.duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong()
                scaleAnimationY = ObjectAnimator.ofFloat(this, "scaleY", 0.8f)
                scaleAnimationY?.duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong()
                scaleAnimationX?.start()
                scaleAnimationY?.start()
                isPressed = true

                // Returning true claims the gesture, so the later up and cancel events are
                // delivered to this view.
                true
            }

            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                if (scaleAnimationX != null) {
                    scaleAnimationX?.cancel()
                }
                if (scaleAnimationY != null) {
                    scaleAnimationY?.cancel()
                }
                scaleAnimationX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f)
                scaleAnimationX?.duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong()
                scaleAnimationY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f)
                scaleAnimationY?.duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong()
                scaleAnimationX?.start()
                scaleAnimationY?.start()

                // A cancelled gesture never reaches performClick, because no end listener is
                // attached in this branch.
                false
            }

            MotionEvent.ACTION_UP -> {
                isPressed = false
                if (scaleAnimationX != null) {
                    scaleAnimationX?.cancel()
                }
                if (scaleAnimationY != null) {
                    scaleAnimationY?.cancel()
                }
                scaleAnimationX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f)
                scaleAnimationX?.duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong()
                // The click fires only when the X restore animation ends, about 100 ms after the
                // finger lifts. A new press cancels this animator, and the end that follows a
                // cancel is skipped, so that click is dropped.
                scaleAnimationX?.addListener(object : Animator.AnimatorListener {
                    // Each up builds a new listener, so this flag only suppresses the click of the
                    // release it belongs to.
                    private var cancelled = false

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!cancelled) performClick()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                scaleAnimationY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f)
                scaleAnimationY?.duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong()
                scaleAnimationX?.start()
                scaleAnimationY?.start()

                // Returning true without calling super means ImageView's own click handling never
                // runs. performClick is reached only through the end callback above.
                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    companion object {
        const val CLICK_CHANGE_SCALE_ANIMATION_DURATION = 100
    }
}

/*
 * Image view that shrinks to 80% on touch down and scales back to full size on release or cancel,
 * with the click fired from the release animation's end. Every down, up or cancel cancels the two
 * shared animators before replacing them, so a new touch interrupts whatever scaling was running.
 * Touches other than down, up and cancel go to the superclass.
 */
package ru.calvovel.android.store.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class ClickResponsibleImageView : AppCompatImageView {
    /**
     * Kept between gestures so the next touch can cancel it; null until the first touch.
     */
    private var scaleXAnimator: ObjectAnimator? = null
    private var scaleYAnimator: ObjectAnimator? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action?.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_UP -> {
                isPressed = false
                scaleXAnimator?.cancel()
                scaleYAnimator?.cancel()
                scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1f).apply {
                    duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong()
                }
                scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1f).apply {
                    duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong()
                }
                scaleXAnimator?.start()
                scaleYAnimator?.start()
                // The click fires once the view has scaled back to its normal size
                scaleXAnimator?.addListener(object: Animator.AnimatorListener {
                    // Held per listener, since each release builds a fresh animator with its own
                    // listener.
                    private var cancelled = false
                    override fun onAnimationStart(animation: Animator) {}
                    // Cancelling this animator by a new touch does not call performClick, since
                    // the end that follows a cancel is skipped.
                    override fun onAnimationEnd(animation: Animator) {
                        if (!cancelled) performClick()
                    }
                    override fun onAnimationCancel(animation: Animator) { cancelled = true }
                    override fun onAnimationRepeat(animation: Animator) { }
                })
                // Consumed without calling super, so the click comes only from the listener above.
                return true
            }
            MotionEvent.ACTION_DOWN -> {
                // Both animators are cancelled here before being replaced.
                scaleXAnimator?.cancel()
                scaleYAnimator?.cancel()
                // Shrinks over 100 ms from whatever scale the cancelled animation left behind.
                scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", .8f).apply {
                    duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong()
                }
                scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", .8f).apply {
                    duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong()
                }
                scaleXAnimator?.start()
                scaleYAnimator?.start()
                // Returning true on down is what lets the view receive the later up or cancel.
                isPressed = true
                return true
            }
            // Restores full size like the up branch but attaches no listener, so a cancelled
            // gesture never clicks.
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                scaleXAnimator?.cancel()
                scaleYAnimator?.cancel()
                scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1f).apply {
                    duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong()
                }
                scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1f).apply {
                    duration = CLICK_CHANGE_SCALE_ANIMATION_DURATION.toLong()
                }
                scaleXAnimator?.start()
                scaleYAnimator?.start()
            }
            else -> return super.onTouchEvent(event)
        }
        // Reached only after the cancel branch, reporting that event as not consumed.
        return false
    }

    companion object {
        /**
         * Milliseconds for both shrink and restore, widened to Long for ObjectAnimator.
         */
        const val CLICK_CHANGE_SCALE_ANIMATION_DURATION = 100
    }
}

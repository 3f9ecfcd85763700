/*
 * Decides whether a touch on the feedback overlay is handled here or handed to the underlying
 * activity. The window, layout and bounds are attached beforehand and kept as state. Both touch
 * paths build a rectangle in the shared hitRect and shift it down by the status bar height.
 * Touches outside it go to the activity, and touches inside continue through the callback.
 */
package xyz.dramenia.ui

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import javax.inject.Inject

internal class FeedbackTouchHandler @Inject constructor(
    private val feedbackActivityHelper: FeedbackActivityHelper,
    private val feedbackSettings: SdkConfig,
) : TouchHandler {
    private var window: Window? = null
    private var targetView: View? = null
    private var bounds: Pair<Offset, IntSize>? = null
    /**
     * Computed once, on first use. If no window is attached by then, the height stays 0 for the
     * life of this handler, so attachWindow must come before the first touch.
     */
    private val statusBarHeight by lazy {
        window?.let {
            ViewCompat.getRootWindowInsets(it.decorView)
                ?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0
        } ?: 0
    }
    /**
     * Reused by both touch paths so no Rect is allocated per event.
     */
    private val hitRect by lazy { Rect() }

    override fun attachWindow(window: Window?) {
        this.window = window
    }

    override fun attachLayout(frameLayout: FrameLayout?) {
        targetView = frameLayout
    }

    override fun updateOffset(bounds: Pair<Offset, IntSize>?) {
        this.bounds = bounds
    }

    override fun onInterceptTouch(
        interceptTouches: Boolean,
        ev: MotionEvent,
        next: BooleanTouchCallback
    ): Boolean {
        when {
            interceptTouches -> {
                // Example: bounds at (10, 20) with size 100x50 give the rect 10,20,110,70. With a
                // 24 px status bar it becomes 10,44,110,94.
                hitRect.apply {
                    bounds?.also {
                        left = it.first.x.toInt()
                        right = (it.first.x + it.second.width).toInt()
                        top = it.first.y.toInt()
                        bottom = (it.first.y + it.second.height).toInt()
                    }
                }
                hitRect.offset(0, statusBarHeight)
                return if (!hitRect.contains(ev.x.toInt(), ev.y.toInt())) {
                    // With no activity available, the event is reported as consumed.
                    feedbackActivityHelper.activity?.dispatchTouchEvent(ev) ?: true
                } else {
                    next()
                }
            }
            else -> return next()
        }
    }

    override fun onTouch(
        ev: MotionEvent,
        next: DispatchCallback
    ): Boolean {
        when {
            !feedbackSettings.isTouchBlocked -> {
                // The view's hit rect is in its parent's coordinates and is then shifted like the
                // bounds above.
                targetView?.getHitRect(hitRect)
                hitRect.offset(0, statusBarHeight)
                return if (!hitRect.contains(ev.x.toInt(), ev.y.toInt())) {
                    feedbackActivityHelper.activity?.dispatchTouchEvent(ev) ?: true
                } else {
                    next()
                }
            }
            else -> return next()
        }
    }
}

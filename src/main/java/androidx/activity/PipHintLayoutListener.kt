package androidx.activity

import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the view's position in its window to [producer] whenever the view's bounds change.
 */
class PipHintLayoutListener(
    val producer: ProducerScope<Rect>,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Ignore layout passes that leave the bounds unchanged.
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) return
        // trySend does not suspend; if the channel is full or closed the position is dropped
        // rather than blocking layout.
        producer.trySend(v.positionInWindow())
    }
}

/** The view's visible bounds in window coordinates. */
private fun View.positionInWindow(): Rect {
    val position = Rect()
    getGlobalVisibleRect(position)
    return position
}

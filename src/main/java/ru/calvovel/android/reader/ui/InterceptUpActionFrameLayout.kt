/*
 * Frame layout that watches the touch events passing to its children and tells its listeners when
 * a gesture ends or is cancelled and whether a gesture is in progress.
 */
package ru.calvovel.android.reader.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptUpActionFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    var onUpActionListener: OnUpActionListener? = null
    var onMoveInProgress: OnMoveInProgressListener? = null

    var inProgress: Boolean = false

    // Reports gesture state to the listeners without consuming the event
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Every intercepted event marks a gesture as in progress; only up or cancel clears the
        // flag before it is reported.
        inProgress = true
        if(ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL){
            inProgress = false
            onUpActionListener?.onUp()
        }
        onMoveInProgress?.onEventChanged(inProgress)
        return super.onInterceptTouchEvent(ev)
    }

}

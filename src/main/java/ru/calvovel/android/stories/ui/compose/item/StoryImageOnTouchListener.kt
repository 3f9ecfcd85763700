/*
 * Turns raw touch events on a story image into slide navigation and timer control. A down event
 * stops the timer and records its time and x position. A quick release or a near-still cancel
 * counts as a tap, while a drag, reported through the shared StateFlow, makes the listener return
 * false.
 */
package ru.calvovel.android.stories.ui.compose.item

import android.view.MotionEvent

import kotlinx.coroutines.flow.StateFlow

import kotlin.math.abs

class StoryImageOnTouchListener(
    private val totalWidth: Int,
    private val isViewDragged: StateFlow<Boolean>,
    private val showNextSlide: () -> Unit,
    private val showPreviousSlide: () -> Unit,
    private val resetTimer: () -> Unit,
    private val stopTimer: () -> Unit
): (MotionEvent) -> Boolean {
    private var startX = 0f

    private fun handleTap(time: Long,  event: MotionEvent){
        // A release less than 200 ms after the down is a tap. For example, down at 1000 and up at
        // 1150 with a width of 1080 and x of 700 shows the next slide. A slower release is a hold
        // that has ended, so the timer is reset instead.
        if (lastDownTime + 200 > time){
            stopTimer()
            if (event.x > totalWidth / 2) showNextSlide() else showPreviousSlide()
        } else {
            resetTimer()
        }
    }

    override fun invoke(event: MotionEvent): Boolean {
        val eventAction = event.action and MotionEvent.ACTION_MASK
        var result = true
        // This is the time of the current event, whatever its action.
        val downTime = System.currentTimeMillis()

        when(eventAction){
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = downTime
                startX = event.x
                stopTimer()
            }
            MotionEvent.ACTION_UP -> {
                if (isViewDragged.value){
                    result = false
                } else handleTap(downTime, event)
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancel where the finger moved less than 10 px and no drag is active is still
                // handled as a tap.
                if (abs(startX - event.x) < 10f && !isViewDragged.value) {
                    handleTap(downTime, event)
                } else{
                    result = false
                }
            }
            else -> {
                result = false
            }
        }

        return result
    }
}

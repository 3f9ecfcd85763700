/*
 * Callback that FrameCalculatorHelper runs when both downloads have been reported finished.
 */
package ru.calvovel.android.commons.frame

fun interface StartFrameObserveAction {
    fun startObserve()
}

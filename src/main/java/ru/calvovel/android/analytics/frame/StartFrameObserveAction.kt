/*
 * Callback that FrameCalculatorHelper invokes once both downloads have been reported.
 */
package ru.calvovel.android.analytics.frame

interface StartFrameObserveAction {
    fun startObserve()
}

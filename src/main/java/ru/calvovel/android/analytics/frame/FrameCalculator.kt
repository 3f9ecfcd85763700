/*
 * Measurement hooks: start with a scroll mode, stop, and process collected frame statistics.
 */
package ru.calvovel.android.analytics.frame

interface FrameCalculator {

    fun onStartFrameCalculate(scrollMode: PerfTestScrollMode)

    fun onStopFrameCalculate()

    fun processFrameCalculations()
}

/*
 * Lifecycle contract: start measuring for a scroll mode, stop, then process and validate the
 * collected statistics.
 */
package ru.calvovel.android.commons.frame

import java.io.IOException

interface FrameCalculator {

    fun onStartFrameCalculate(scrollMode: PerfTestScrollMode)

    fun onStopFrameCalculate()

    @Throws(IOException::class, ExceedanceException::class)
    fun processFrameCalculations()
}

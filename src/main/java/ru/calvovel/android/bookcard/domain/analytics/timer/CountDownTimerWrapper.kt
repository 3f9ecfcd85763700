/*
 * The start and cancel contract that the pausable timer drives for each countdown segment.
 */
package ru.calvovel.android.bookcard.domain.analytics.timer

interface CountDownTimerWrapper {
    fun start()
    fun cancel()
}

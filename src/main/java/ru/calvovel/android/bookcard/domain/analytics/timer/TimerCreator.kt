/*
 * Builds a countdown from the remaining milliseconds and the tick interval, and wires in the tick
 * and finish callbacks.
 */
package ru.calvovel.android.bookcard.domain.analytics.timer

interface TimerCreator {
    fun create(
        millisInFuture: Long,
        interval: Long,
        onTimerTickCallback: ((Long) -> Unit)?,
        onTimerFinishCallback: (() -> Unit)? = null
    ): CountDownTimerWrapper
}

/*
 * Runs a countdown that can be paused and resumed by replacing the underlying timer. Each tick
 * stores the remaining milliseconds, and start builds a new timer from that stored value. For
 * example, if the last tick reported 25000, a restart counts down from 25000 rather than from the
 * original duration.
 */
package ru.calvovel.android.bookcard.domain.analytics.timer

class PauseAbleCountDownTimer(
    private var millisInFuture: Long,
    private val interval: Long,
    private val timerCreator: TimerCreator,
    private val onTimerTickCallback: ((Long) -> Unit)?,
    private val onTimerFinishCallback: (() -> Unit)? = null
) {
    private var currentTimer: CountDownTimerWrapper? = null
    private var timerFinished = false
    /**
     * Starts true so that the first call to start creates and launches a timer.
     */
    private var paused = true
    val isTimerFinished get() = timerFinished

    fun cancel() {
        currentTimer?.cancel()
        paused = true
    }
    fun pause() {
        if (!paused) {
            currentTimer?.cancel()
        }
        paused = true
    }

    @Synchronized
    fun start() {
        if (paused) {
            currentTimer?.cancel()
            currentTimer = timerCreator.create(millisInFuture, interval, { millisUntilFinished ->
                millisInFuture = millisUntilFinished
                onTimerTickCallback?.invoke(millisUntilFinished)
            }, {
                timerFinished = true
                onTimerFinishCallback?.invoke()
            })
            currentTimer?.start()
            paused = false
        }
    }
}

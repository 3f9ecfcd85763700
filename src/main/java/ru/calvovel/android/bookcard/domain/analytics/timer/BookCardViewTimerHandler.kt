/*
 * Keeps one pausable countdown per book id and funnels the ticks of every timer into one shared
 * state flow. A timer is created the first time a book is started, paused or looked up. Each tick
 * replaces the flow's value with that book id and the remaining milliseconds, so collectors see
 * only the latest tick across all books.
 */
package ru.calvovel.android.bookcard.domain.analytics.timer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Класс способен создавать [PauseAbleCountDownTimer] по запросу, хранить их и эмитить текущее время
 */
class BookCardViewTimerHandler(
    private val timerDuration: Long = 30 * 1000,
    private val timerInterval: Long = 1000,
    private val timerCreator: TimerCreator,
) {
    /**
     * Timers stay in this map after they finish or are cancelled, so a later lookup returns the
     * same instance rather than a fresh countdown.
     */
    private val timers = mutableMapOf<Long, PauseAbleCountDownTimer>()
    private val timerTicks = MutableStateFlow<TimerTickData?>(null)

    /**
     * Возвращает таймер для данной книги, создавая его при необходимости
     */
    @Synchronized
    fun getOrCreateTimer(id: Long): PauseAbleCountDownTimer {
        return timers[id] ?: PauseAbleCountDownTimer(
            timerDuration, timerInterval, timerCreator,
            { millisUntilFinished ->
                timerTicks.update { TimerTickData(id, millisUntilFinished) }
            })
            .also { timers[id] = it }
    }

    fun disposeTimers() {
        timers.forEach { (_, timer) ->
            timer.cancel()
        }
    }

    val timerFlow: Flow<TimerTickData?>
        get() = timerTicks

    fun pause(bookId: Long) {
        getOrCreateTimer(bookId).apply {
            // Pausing a finished timer is skipped, and start below uses the same check, so
            // starting through this handler never restarts a countdown that has completed.
            if (!isTimerFinished) {
                pause()
            }
        }
    }

    fun pauseTimers() {
        timers.forEach { (_, timer) ->
            timer.pause()
        }
    }

    fun start(bookId: Long) {
        getOrCreateTimer(bookId).apply {
            if (!isTimerFinished){
                start()
            }
        }
    }

    data class TimerTickData(
        val bookId: Long,
        val elapsedTime: Long,
    )

    companion object {
        private const val DURATION = 30 * 1000L

        private const val INTERVAL = 1000L
    }
}

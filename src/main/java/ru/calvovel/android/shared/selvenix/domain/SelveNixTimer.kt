/*
 * Counts reading time for the daily goal in fixed periods on the io dispatcher. init must run
 * before start or stop, because both return at once without a scope. start resets the counters and
 * launches a ticker; each tick adds one period's seconds and reports them to the progress
 * scenario. stop cancels the ticker, reports the partial period since the last tick, and passes
 * the session total to onStop. The mutex guards running, tickStartTime and accumulatedSeconds, and
 * the progress calls run outside it.
 */
package ru.calvovel.android.shared.selvenix.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.selvenix.domain.scenario.IncreaseProgressDailySelveNixScenario

/**
 * Таймер ежедневной цели: копит время до границы минуты, на следующей минуте обновляет прогресс, поэтому итог может отставать на ~1 минуту от фактического времени чтения.
 * При паузе/закрытии отправляет остаток и полную накопленную сумму на сервер.
 */
class SelveNixTimer(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val timeProvider: CurrentTimeProvider,
    private val increaseProgressScenario: IncreaseProgressDailySelveNixScenario
) {

    private var running = false
    private var tickStartTime = 0L
    private var accumulatedSeconds = 0
    private var tickerJob: Job? = null
    private var scope: CoroutineScope? = null
    private val mutex = Mutex()
    private var tickPeriodMillis: Long = 60_000L
    private var onStop : (seconds : Int) -> Unit = {}

    /**
     * init only stores values; a new period takes effect at the next start, and a new callback
     * takes effect at the next stop.
     */
    fun init(scope: CoroutineScope, onStop: (seconds: Int) -> Unit, tickPeriodMillis: Long = 60_000) {
        this.scope = scope
        this.onStop = onStop
        this.tickPeriodMillis = tickPeriodMillis
    }

    fun start() {
        val scope = this.scope ?: return
        scope.launch(dispatcherProvider.io()) {
            mutex.withLock {
                // A second start during a session is ignored, so the counters are not reset
                // midway.
                if (running) return@launch
                running = true
                tickStartTime = timeProvider.getCurrentTime()
                accumulatedSeconds = 0
                startTickerLocked(this)
            }
        }
    }

    private fun startTickerLocked(scope: CoroutineScope) {
        val stepDurationDuration = tickPeriodMillis.toDuration(DurationUnit.MILLISECONDS)
        // Only whole seconds count: a 1500 ms period adds 1 second per tick, and a period under
        // 1000 ms adds 0.
        val secondsInTick = TimeUnit.MILLISECONDS.toSeconds(tickPeriodMillis).toInt()
        tickerJob?.cancel()
        tickerJob = tickerFlow(stepDurationDuration, stepDurationDuration)
            .onEach {
                mutex.withLock {
                    if (!running) return@onEach
                    // Resetting tickStartTime at each tick lets stop measure only the time after
                    // the last tick.
                    tickStartTime = timeProvider.getCurrentTime()
                    accumulatedSeconds += secondsInTick
                }
                increaseProgressScenario(secondsInTick)
            }.launchIn(scope + dispatcherProvider.io())
    }

    fun stop() {
        val scope = this.scope ?: return
        scope.launch(dispatcherProvider.io() + SupervisorJob()) {
            val total = mutex.withLock {
                if (!running) return@launch
                running = false
                tickerJob?.cancel()
                tickerJob = null

                val currentTime = timeProvider.getCurrentTime()
                // For example, 150 s after start with 60 s ticks, two ticks have added 120 and the
                // last tick was 30 s ago, so the remainder is 30 and the total is 150.
                val oneSecondsSinceLastTick = TimeUnit.MILLISECONDS.toSeconds(currentTime - tickStartTime).toInt()
                val total = accumulatedSeconds + oneSecondsSinceLastTick
                accumulatedSeconds = 0
                StopResult(oneSecondsSinceLastTick, total)
            }
            // The remainder is reported here because no tick will report it, and the server total
            // includes the seconds already sent by ticks.
            if (total.remainderSeconds > 0) {
                increaseProgressScenario(total.remainderSeconds)
            }
            if (total.totalForServer > 0) {
                onStop(total.totalForServer)
            }
        }
    }

    private data class StopResult(
        val remainderSeconds: Int,
        val totalForServer: Int
    )

}

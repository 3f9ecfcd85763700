/*
 * Adapts Android's CountDownTimer to the TimerCreator interface: create builds a timer that
 * forwards each tick and the finish to the optional callbacks, then hides it behind a
 * CountDownTimerWrapper that exposes only start and cancel.
 */
package ru.calvovel.android.bookcard.di

import android.os.CountDownTimer

import ru.calvovel.android.bookcard.domain.analytics.timer.CountDownTimerWrapper
import ru.calvovel.android.bookcard.domain.analytics.timer.TimerCreator

class BookcardModuleBaseBookcardModuleClosure1x1x2x1 : TimerCreator {
    override fun create(
        millisInFuture: Long,
        interval: Long,
        onTimerTickCallback: ((remainingTimeMillis: Long) -> Unit)?,
        onTimerFinishCallback: (() -> Unit)?
    ): CountDownTimerWrapper {
        // The timer does nothing until the wrapper's start is called, and a null callback is
        // simply skipped by the safe call, so the timer still runs without it.
        val timer = object : CountDownTimer(millisInFuture, interval) {
            override fun onFinish() {
                onTimerFinishCallback?.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                onTimerTickCallback?.invoke(millisUntilFinished)
            }
        }
        return object : CountDownTimerWrapper {
            override fun cancel() {
                timer.cancel()
            }

            override fun start() {
                timer.start()
            }
        }
    }
}

/*
 * Polls a pending async result on the Android main thread: start records the start time and
 * subscribes to an interval, and each tick calls checkAsyncOrder until a subclass clears the
 * subscription or maxTime runs out, which reports didFail.
 */
package ru.calvovel.android.billing

import ru.calvovel.android.core.utils.LTTimeUtils
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

abstract class BaseAsyncChecker(
    private val maxTime: Long,
    private val intervalInMillis: Long,
    private val callback: Callback
) : CancellableTask {

    private var subscription: Subscription? = null
    protected var startTime: Long = 0
    abstract fun checkAsyncOrder()

    /**
     * Does nothing when polling was never started or has already been cleared.
     */
    override fun cancel() {
        if (subscription == null) {
            return
        }
        clearSubscription()
    }

    fun clearSubscription() {
        subscription?.unsubscribe()
        subscription = null
    }

    override fun start() {
        startTime = LTTimeUtils.getCurrentTime()

        subscription = Observable.interval(
            intervalInMillis,
            TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        )
            .subscribe {
                // stop polling once the time limit is exceeded
                if (maxTime != 0L && startTime + maxTime < LTTimeUtils.getCurrentTime()) {
                    // maxTime 0 means no limit; with maxTime 60000 the first tick after 60 s fails
                    // instead of polling again.
                    clearSubscription()
                    callback.didFail()
                } else {
                    checkAsyncOrder()
                }
            }
    }

    interface Callback {
        fun didFail()
    }
}

/*
 * Polls the server for an async order by orderId; a success response stops polling and calls
 * didComplete, an error response stops it and calls didFail.
 */
package ru.calvovel.android.billing

import ru.calvovel.android.network.catalit.LTCatalitClient

class PaySystemAsyncOrderChecker(
    private val orderId: String,
    maxTime: Long,
    interval: Long,
    private val callback: AsyncOrderCallback
) : BaseAsyncChecker(maxTime, interval, callback) {

    /**
     * Runs on every polling tick.
     */
    override fun checkAsyncOrder() {
        LTCatalitClient.getInstance().requestCheckAsyncOrder(
            orderId,
            {
                clearSubscription()
                callback.didComplete()
            },
            { _, _ ->
                clearSubscription()
                callback.didFail()
            }
        )
    }

    interface AsyncOrderCallback : Callback {
        fun didComplete()
    }
}

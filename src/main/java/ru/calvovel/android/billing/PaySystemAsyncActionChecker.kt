/*
 * Polls the server for a payment-system async action by actionId; either response stops further
 * polling and goes to didComplete with the result string or to didFail.
 */
package ru.calvovel.android.billing

import ru.calvovel.android.network.catalit.LTCatalitClient

class PaySystemAsyncActionChecker constructor(
    private val actionId: String,
    maxTime: Long,
    interval: Long,
    private val callback: AsyncActionCallback
) : BaseAsyncChecker(maxTime, interval, callback) {

    /**
     * Runs on every polling tick.
     */
    override fun checkAsyncOrder() {
        LTCatalitClient.getInstance().requestPaySystemAsyncActionCheck(
            actionId,
            { result ->
                clearSubscription()
                callback.didComplete(result)
            },
            { _, _ ->
                clearSubscription()
                callback.didFail()
            }
        )
    }

    interface AsyncActionCallback : Callback {
        fun didComplete(result: String?)
    }
}

/*
 * Lets a collector of RequestOtpInfo receive values from a flow of any element type, forwarding
 * each value's request info in upstream order.
 */
package ru.calvovel.android.attachmail.presentation

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.attachmail.AttachUserMailState
import ru.calvovel.android.authorization.domain.RequestOtpInfo

/**
 * Maps each incoming [AttachUserMailState.VerifyOtp] value to its [RequestOtpInfo].
 */
class VerifyOtpRequestInfoCollector<T>(
    private val collector: FlowCollector<RequestOtpInfo>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a VerifyOtp state, null included, makes this cast throw and fails
        // the collection.
        val requestInfo = (value as AttachUserMailState.VerifyOtp).requestOtpInfo
        collector.emit(requestInfo)
    }
}

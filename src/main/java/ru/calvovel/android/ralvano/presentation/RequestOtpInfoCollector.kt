/*
 * Maps each upstream value, expected to be a VerifyOtp state, to its RequestOtpInfo and forwards
 * that to the downstream collector.
 */
package ru.calvovel.android.ralvano.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.authorization.domain.RequestOtpInfo

class RequestOtpInfoCollector<T>(
    private val downstream: FlowCollector<RequestOtpInfo>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // A null or any other state throws here; after the cast, value is smart-cast to VerifyOtp.
        value as AttachUserPhoneState.VerifyOtp
        val requestOtpInfo = value.requestOtpInfo
        downstream.emit(requestOtpInfo)
    }

}

package ru.calvovel.android.ralvano.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.authorization.domain.RequestOtpInfo

// Emits the OTP request info of each VerifyOtp state from the upstream flow.
class RequestOtpInfoFlow(private val upstream: Flow<*>) : Flow<RequestOtpInfo> {

    override suspend fun collect(collector: FlowCollector<RequestOtpInfo>) {
        // Upstream must emit only VerifyOtp states; any other value, null included, fails
        // collection.
        upstream.collect(RequestOtpInfoCollector<Any?>(collector))
    }

}

package ru.calvovel.android.attachmail.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.authorization.domain.RequestOtpInfo

/**
 * Emits the [RequestOtpInfo] of each VerifyOtp state from the upstream flow.
 */
class AttachMailInputCodeViewModelSpecialInlinedMapClosure<T>(
    private val flow: Flow<T>,
) : Flow<RequestOtpInfo> {
    override suspend fun collect(collector: FlowCollector<RequestOtpInfo>) {
        // Every upstream value must be a VerifyOtp state, or the collector's cast fails and
        // collection aborts.
        flow.collect(VerifyOtpRequestInfoCollector(collector))
    }
}

/*
 * Turns an upstream flow of attach-phone states into a flow of OTP request info, one emitted value
 * per upstream element.
 */
package ru.calvovel.android.ralvano.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.authorization.domain.RequestOtpInfo

// Maps each VerifyOtp state to the OTP request info it carries.
internal class RalvaNoInputCodeViewModelMapFlow(private val upstream: Flow<Any?>) : Flow<RequestOtpInfo> {
    override suspend fun collect(collector: FlowCollector<RequestOtpInfo>) {
        // Upstream must emit only VerifyOtp states: a null or any other state fails the cast and
        // ends collection with an exception.
        upstream.collect { it: Any? -> collector.emit((it as AttachUserPhoneState.VerifyOtp).requestOtpInfo) }
    }
}

package ru.calvovel.android.ralvano.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvano.AttachUserPhoneState

class FilterIsInstanceCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only VerifyOtp states pass; any other value, including null, is dropped.
        if (value is AttachUserPhoneState.VerifyOtp) downstream.emit(value)
    }

}

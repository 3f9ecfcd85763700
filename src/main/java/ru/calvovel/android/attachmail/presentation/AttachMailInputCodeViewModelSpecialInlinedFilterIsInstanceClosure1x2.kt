package ru.calvovel.android.attachmail.presentation

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.attachmail.AttachUserMailState

/**
 * Passes only [AttachUserMailState.VerifyOtp] values on to [collector]; other values are dropped.
 */
class AttachMailInputCodeViewModelSpecialInlinedFilterIsInstanceClosure1x2(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is AttachUserMailState.VerifyOtp) collector.emit(value)
    }
}

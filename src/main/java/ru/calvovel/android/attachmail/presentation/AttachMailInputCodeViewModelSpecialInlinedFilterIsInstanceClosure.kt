/*
 * Exposes an untyped upstream flow as a Flow of Any?; nothing runs until collect is called.
 */
package ru.calvovel.android.attachmail.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AttachMailInputCodeViewModelSpecialInlinedFilterIsInstanceClosure(
    private val flow: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call collects the upstream anew, handing values to the downstream collector
        // only through the wrapper built around it.
        flow.collect(AttachMailInputCodeViewModelSpecialInlinedFilterIsInstanceClosure1x2(collector))
    }
}

/*
 * Wraps a source flow so that collectors receive only its TabAuthState emissions, via
 * PhoneStateFilterCollector.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneStateFilterFlow(
    private val source: Flow<*>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(PhoneStateFilterCollector(collector))
    }

}

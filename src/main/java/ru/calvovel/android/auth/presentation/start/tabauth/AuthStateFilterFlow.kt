/*
 * Passes only TabAuthState values from an untyped source flow downstream, dropping every other
 * emission.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthStateFilterFlow(
    private val source: Flow<*>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(PhoneStateFilterCollector(collector))
    }
}

/*
 * Lets a value through to the wrapped collector only when it is a TabAuthState, silently skipping
 * others.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.auth.core.models.states.TabAuthState

class PhoneStateFilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is TabAuthState) {
            collector.emit(value)
        }
    }

}

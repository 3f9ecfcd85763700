/*
 * Presents an untyped state flow as a stream of nullable phone failures, mapping each value
 * through PhoneFailureMapCollector.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure

class PhoneFailureMapFlow(
    private val source: Flow<*>
) : Flow<AuthInputPhoneFailure?> {

    override suspend fun collect(collector: FlowCollector<AuthInputPhoneFailure?>) {
        source.collect(PhoneFailureMapCollector(collector))
    }

}

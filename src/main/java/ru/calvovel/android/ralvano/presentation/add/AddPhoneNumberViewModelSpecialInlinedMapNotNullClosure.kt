/*
 * Exposes a Unit flow whose collection routes each source state through
 * AddPhoneNumberMappedCollector, so the model's side effects run as states arrive.
 */
package ru.calvovel.android.ralvano.presentation.add

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.ralvano.AttachUserPhoneState

class AddPhoneNumberViewModelSpecialInlinedMapNotNullClosure(
    private val flow: Flow<AttachUserPhoneState>,
    private val model: AddPhoneNumberViewModel
) : Flow<Unit> {
    /**
     * Each call to collect subscribes to the source again.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(AddPhoneNumberMappedCollector(collector, model))
    }
}

/*
 * Wraps the receiver so its card payment states are saved; the result behaves like the receiver,
 * and saving starts at once because the wrapper's init launches collection.
 */
package ru.calvovel.android.checkout.parts.payments.card

import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentStateHandler
import ru.calvovel.android.checkout.parts.savestate.repo.SavePaymentStateRepository
import ru.calvovel.tea.StateHandlerScope

fun CardPaymentStateHandler.saveStateHandler(
    stateHandlerScope: StateHandlerScope,
    saveStateStateRepository: SavePaymentStateRepository
): CardPaymentStateHandler = SaveStateHandlerWrapper(
    handler = this,
    scope = stateHandlerScope,
    repository = saveStateStateRepository
)

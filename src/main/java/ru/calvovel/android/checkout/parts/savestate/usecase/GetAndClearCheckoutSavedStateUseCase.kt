/*
 * Returns the saved checkout state and, when clear is true, wipes storage; clearing happens only
 * if something was saved, so a null result leaves storage untouched.
 */
package ru.calvovel.android.checkout.parts.savestate.usecase

import ru.calvovel.android.checkout.parts.savestate.CheckoutSavedState
import ru.calvovel.android.checkout.parts.savestate.repository.SavePaymentStateRepository

class GetAndClearCheckoutSavedStateUseCase(
    private val repository: SavePaymentStateRepository,
) {
    operator fun invoke(clear: Boolean): CheckoutSavedState? {
        return repository.getSavedState()?.also {
            if (clear) {
                repository.clear()
            }
        }
    }
}

/*
 * Passes every state handler log message to Logger.d together with the fixed "checkout" string.
 */
package ru.calvovel.android.checkout.utils.tea

import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerLogger

class CheckoutStateHandlerLogger(
    private val logger: Logger,
) : StateHandlerLogger {
    override fun log(message: String) {
        logger.d("checkout", message)
    }
}

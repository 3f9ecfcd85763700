/*
 * Adapts Logger to StateHandlerLogger by passing every message to logger.d with the fixed tag
 * "checkout".
 */
package ru.calvovel.android.checkout.core.data

import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerLogger

class PurchaseProcessStateHandlerLogger(
    private val logger: Logger
): StateHandlerLogger {

    override fun log(message: String) {
        logger.d("checkout", message)
    }
}

/*
 * Forwards every state-handler log message to the app logger at debug level under the "auth" tag.
 */
package ru.calvovel.android.attachmail.utils

import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerLogger

class AttachMailStateHandlerLogger(private val logger: Logger) : StateHandlerLogger {
    override fun log(message: String) {
        logger.d("auth", message)
    }
}

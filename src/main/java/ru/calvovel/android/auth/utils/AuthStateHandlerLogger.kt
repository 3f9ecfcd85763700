/*
 * Forwards each state-handler log message to the app logger as a debug entry tagged "auth".
 */
package ru.calvovel.android.auth.utils

import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerLogger

class AuthStateHandlerLogger(
    private val logger: Logger
) : StateHandlerLogger {
    override fun log(message: String) {
        logger.d("auth", message)
    }
}

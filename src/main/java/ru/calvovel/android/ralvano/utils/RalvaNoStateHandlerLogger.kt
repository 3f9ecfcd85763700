/*
 * Forwards state-handler log messages to the shared logger at debug level, tagging each one as
 * auth.
 */
package ru.calvovel.android.ralvano.utils

import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerLogger

internal class RalvaNoStateHandlerLogger(private val logger: Logger): StateHandlerLogger {

    override fun log(message: String) {
        logger.d("auth", message)
    }
}

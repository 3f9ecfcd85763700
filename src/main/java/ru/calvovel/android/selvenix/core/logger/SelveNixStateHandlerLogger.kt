/*
 * Sends every state handler log message to the debug level of the given Logger, always under the
 * same fixed tag.
 */
package ru.calvovel.android.selvenix.core.logger

import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerLogger

class SelveNixStateHandlerLogger(
    private val logger: Logger
) : StateHandlerLogger {
    companion object {
        private const val READ_GOAL_TAG = "read_goal"
    }

    override fun log(message: String) {
        logger.d(READ_GOAL_TAG, message)
    }
}

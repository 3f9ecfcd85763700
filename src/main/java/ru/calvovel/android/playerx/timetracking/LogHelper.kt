/*
 * Writes listen-progress debug messages to the injected Logger under one fixed tag.
 */
package ru.calvovel.android.playerx.timetracking

import ru.calvovel.android.logger.Logger

class LogHelper(private val logger: Logger) {
    fun logState(message: String) {
        logger.d(LOG_TAG, message)
    }

    companion object {
        private const val LOG_TAG = "ListenProgressTracker"
    }
}

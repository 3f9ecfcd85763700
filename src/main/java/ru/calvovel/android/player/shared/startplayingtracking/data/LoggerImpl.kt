/*
 * Forwards messages to the app logger at debug level under a fixed tag, but only when the current
 * build type is debuggable; otherwise messages are dropped.
 */
package ru.calvovel.android.player.shared.startplayingtracking.data

import ru.calvovel.android.core.di.app.AppConfigurationProvider

class LoggerImpl(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val logger: ru.calvovel.android.logger.Logger
) : Logger {

    override fun log(message: String) {
        if (appConfigurationProvider.buildType().isDebuggable) {
            logger.d(TAG, message)
        }
    }

    companion object {
        private const val TAG = "PlayerStartTimeTracker"
    }
}

/*
 * Adapts the recommendations module's LoggerDependency to the app Logger, tagging every debug and
 * error message with one fixed tag.
 */
package ru.calvovel.recommendations.data

import ru.calvovel.android.logger.Logger
import ru.calvovel.recommendations.interaction.dependency.LoggerDependency

class LoggerDependencyImpl(
    private val logger: Logger
) : LoggerDependency {

    override fun debug(msg: String) {
        logger.d(TAG, msg)
    }

    override fun error(msg: String, t: Throwable?) {
        // A null throwable falls back to the message-only error call.
        if (t != null) {
            logger.e(t, TAG, msg)
        } else {
            logger.e(TAG, msg)
        }
    }

    companion object {
        private const val TAG = "recommendations"
    }
}

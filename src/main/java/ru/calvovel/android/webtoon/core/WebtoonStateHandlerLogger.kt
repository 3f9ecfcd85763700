/*
 * Forwards each state handler log message to the logger's d call under the webtoon_reader tag.
 */
package ru.calvovel.android.webtoon.core

import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerLogger

class WebtoonStateHandlerLogger(private val logger: Logger) : StateHandlerLogger {
    override fun log(message: String) {
        logger.d("webtoon_reader", message)
    }
}

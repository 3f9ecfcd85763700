/*
 * Sends each state handler log message to logger.d under the info_for_login tag.
 */
package ru.calvovel.android.ui.infoforlogin.core

import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerLogger

class InfoForLoginStateHandlerLogger(private val logger: Logger) : StateHandlerLogger {

    override fun log(message: String) {
        logger.d("info_for_login", message)
    }
}

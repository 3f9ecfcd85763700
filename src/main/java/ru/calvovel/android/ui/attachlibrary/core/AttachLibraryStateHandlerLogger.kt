/*
 * Sends the state handler's log messages to the app logger as debug output under one fixed tag.
 */
package ru.calvovel.android.ui.attachlibrary.core

import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerLogger

class AttachLibraryStateHandlerLogger(
    private val logger: Logger
) : StateHandlerLogger {

    override fun log(message: String) {
        logger.d("info_for_login", message)
    }
}

/*
 * Sends every state handler log message to the app logger as debug output tagged pdf_reader.
 */
package ru.calvovel.android.feature.pdfreader.core

import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerLogger

class PdfReaderStateHandlerLogger(
    private val logger: Logger
) : StateHandlerLogger {

    override fun log(message: String) {
        logger.d("pdf_reader", message)
    }
}

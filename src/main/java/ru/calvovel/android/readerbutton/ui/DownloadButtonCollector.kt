/*
 * Turns a stream of button states into a stream of download buttons, passing each state's
 * downloadButton, even null, to the wrapped collector.
 */
package ru.calvovel.android.readerbutton.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.readerbutton.model.DownloadBookButton

internal class DownloadButtonCollector<T>(
    private val collector: FlowCollector<DownloadBookButton?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a ButtonState throws ClassCastException.
        value as ButtonState
        collector.emit(value.downloadButton)
    }
}

/*
 * Turns a stream of button states into a stream of action buttons, passing each state's
 * actionButton, even null, to the wrapped collector.
 */
package ru.calvovel.android.readerbutton.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.readerbutton.model.ActionButton

internal class ActionButtonCollector<T>(
    private val collector: FlowCollector<ActionButton?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a ButtonState throws ClassCastException.
        value as ButtonState
        collector.emit(value.actionButton)
    }
}

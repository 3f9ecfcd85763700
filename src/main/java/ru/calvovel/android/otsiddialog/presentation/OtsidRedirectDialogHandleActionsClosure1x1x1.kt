/*
 * Collects dialog actions from a flow, casting each value to OtsidDialogAction and invoking onExit
 * when it is EXIT.
 */
package ru.calvovel.android.otsiddialog.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class OtsidRedirectDialogHandleActionsClosure1x1x1<T>(
    private val onExit: () -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) = when (value as OtsidDialogAction) {
        OtsidDialogAction.EXIT -> onExit.invoke()
    }
}

/*
 * Sends one AuthMsg to the view model's state handler when executed.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import ru.calvovel.android.auth.core.models.msg.AuthMsg

private class SendMsgAction(
    private val viewModel: TabAuthViewModel,
    private val msg: AuthMsg
) {
    suspend fun execute() {
        viewModel.stateHandler.handle(msg)
    }
}

/*
 * Wraps one AuthMsg as a suspend function of a CoroutineScope that, when invoked, passes that
 * message to the view model's state handler.
 */
package ru.calvovel.android.auth.presentation.phone.input

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.auth.core.models.msg.AuthMsg

internal class InputPhoneViewModelSendMsgClosure(
    private val model: InputPhoneViewModel,
    private val msg: AuthMsg
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.stateHandler.handle(msg)
    }
}

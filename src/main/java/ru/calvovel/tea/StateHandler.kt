/*
 * Exposes the current state and the incoming messages, and handle feeds in a new message.
 */
package ru.calvovel.tea

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface StateHandler<State, Msg : Any> {
    val stateFlow: StateFlow<State>
    val msgFlow: SharedFlow<Msg>
    suspend fun handle(msg: Msg)
}

/*
 * Drives a message loop. Handle puts each message into msgFlow, and a collector started at
 * construction reduces it against the current state and publishes the result. Every effect then
 * runs in its own child coroutine, and the messages it produces come back through handle.
 */
package ru.calvovel.tea

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class StateHandlerImpl<State : Any, Msg : Any, Effect>(
    defaultState: State,
    scope: StateHandlerScope,
    private val reducer: Reducer<State, Msg, Effect>,
    private val effectHandler: EffectHandler<Effect, Msg>,
    private val logger: StateHandlerLogger,
) : StateHandler<State, Msg> {

    override val stateFlow: MutableStateFlow<State> = MutableStateFlow(defaultState)

    /**
     * The replay of 1 is the only buffer, so handle can suspend while the collector is still busy
     * with an earlier message.
     */
    override val msgFlow: MutableSharedFlow<Msg> = MutableSharedFlow(replay = 1)

    private val tag: String = this.javaClass.simpleName

    init {
        // Reduces every incoming message, publishes the new state and runs the resulting effects.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            msgFlow.collect { msg ->
                logger.log("======================================================")
                logger.log("$tag, Input msg: $msg")

                val (newState, effects) = reducer(stateFlow.value, msg)

                logger.log("$tag, Output state: $newState, \neffects: $effects")

                stateFlow.emit(newState)

                effects.forEach { effect ->
                    launch {
                        effectHandler(effect, ::handle)
                    }
                }
            }
        }
    }

    override suspend fun handle(msg: Msg) {
        msgFlow.emit(msg)
    }
}

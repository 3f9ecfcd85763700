/*
 * Wraps a coroutine context as a handler scope, and toString prints that context.
 */
package ru.calvovel.tea

import kotlin.coroutines.CoroutineContext

class StateHandlerScopeImpl(
    override val coroutineContext: CoroutineContext,
) : StateHandlerScope {

    override fun toString(): String = "StateHandlerScope(coroutineContext=$coroutineContext)"
}

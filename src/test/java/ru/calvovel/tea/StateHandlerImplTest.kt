package ru.calvovel.tea

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class StateHandlerImplTest {

    private sealed interface Msg {
        data class Add(val n: Int) : Msg
        data object Reset : Msg
    }

    private class Counter(scope: StateHandlerScope, log: MutableList<String>) : StateHandlerImpl<Int, Msg, String>(
        defaultState = 0,
        scope = scope,
        // reaching 3 or more asks for a reset through an effect
        reducer = { state, msg ->
            when (msg) {
                is Msg.Add -> (state + msg.n).let { it to if (it >= 3) setOf("reset") else emptySet() }
                Msg.Reset -> -1 to emptySet()
            }
        },
        effectHandler = object : EffectHandler<String, Msg> {
            override suspend fun invoke(effect: String, dispatch: suspend (Msg) -> Unit) = dispatch(Msg.Reset)
        },
        logger = object : StateHandlerLogger {
            override fun log(message: String) { log += message }
        },
    )

    @Test
    fun messagesAreReducedAndEffectsFeedBackMessages() = runBlocking {
        val scope = StateHandlerScope(Dispatchers.Default)
        val log = mutableListOf<String>()
        val counter = Counter(scope, log)
        counter.handle(Msg.Add(2))
        withTimeout(5_000) { counter.stateFlow.first { it == 2 } }
        counter.handle(Msg.Add(1))
        withTimeout(5_000) { counter.stateFlow.first { it == -1 } }
        assertEquals(-1, counter.stateFlow.value)
        assert(log.any { it.contains("Input msg: Reset") })
        scope.cancel()
    }
}

package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

internal class LoadGraphSuspendLambda(
    val graphState: State<GraphState>,
    val delayMillis: Long,
    val flowHolder: SsoViewModel,
    val resultState: MutableState<BaseSidState?>,
) {

    suspend operator fun invoke() {
        val graph = graphState.value.graph
        Logger2.log("LOADING_SSO_GRAPH", graph.toString())
        // The graph is read before the delay, so a value set during the wait is not picked up.
        kotlinx.coroutines.delay(delayMillis)
        if (graph == null) return
        // Only a non-null graph reaches here; a null graph leaves both the result and the flow
        // untouched.
        resultState.value = graph

        // Clear the graph
        flowHolder.stateFlow.update {
            it.copy(graph = null)
        }
    }
}

/*
 * Suspending callback that wraps its lifecycle event in a LifecycleAction and dispatches it to the
 * view model.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class DispatchLambda(private val viewModel: ELKViewModel, private val event: LifecycleEvent) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dispatch(LifecycleAction(event))
    }
}

/*
 * Suspends while the view model's RAM storage state view is collected into an AuthStateCollector.
 */
package org.koin.generated.DefaultKy

suspend fun collectSharedFlow(viewModel: SsoViewModel): Unit = viewModel.ramStorage.stateView.collect(
        AuthStateCollector(viewModel))

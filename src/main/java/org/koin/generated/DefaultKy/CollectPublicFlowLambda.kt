package org.koin.generated.DefaultKy

/**
 * Binds a view model so its public flow can be collected from a coroutine.
 */
public class CollectPublicFlowLambda(
  private val `$viewModel`: ELKViewModel,
) {
  // Never returns: a shared flow is collected until the coroutine is cancelled.
  public suspend fun collectPublicFlow() {
      (`$viewModel`.uiRamStorage as UiRamStorage).publicFlow.collect(PublicFlowCollector(`$viewModel`))
  }
}

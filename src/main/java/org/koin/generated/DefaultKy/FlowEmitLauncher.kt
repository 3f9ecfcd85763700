/*
 * A suspend function object that, when run, dispatches a FirstShowEvent for its flow to the
 * EventDispatcher and ignores the given scope.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

internal class FlowEmitLauncher(
  private val reg: EventDispatcher,
  private val flow: FlowDescriptor,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    reg.dispatch(FirstShowEvent(flow))
  }
}

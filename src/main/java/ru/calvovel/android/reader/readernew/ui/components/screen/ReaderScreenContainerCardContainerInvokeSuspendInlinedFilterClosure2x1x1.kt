/*
 * A Flow that, whenever it is collected, collects upstream through a CardFilterCollector, so the
 * given collector only receives the true values.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReaderScreenContainerCardContainerInvokeSuspendInlinedFilterClosure2x1x1(
  private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>): Unit =
      upstream.collect(collector = CardFilterCollector(collector = collector))
}

/*
 * A Flow that, whenever it is collected, collects upstream through a
 * BottomSheetFilterNotCollector, so the given collector only receives the false values.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReaderScreenContainerBottomSheetContainerInvokeSuspendInlinedFilterNotClosure1x1x1(
  private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>): Unit =
      upstream.collect(collector = BottomSheetFilterNotCollector(collector = collector))
}

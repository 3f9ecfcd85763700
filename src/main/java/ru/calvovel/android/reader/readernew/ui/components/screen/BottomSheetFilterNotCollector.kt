/*
 * Passes each false value on to the wrapped collector and drops every true one, so only false
 * values get through.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen

import kotlinx.coroutines.flow.FlowCollector

public class BottomSheetFilterNotCollector(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
  public override suspend fun emit(`value`: Boolean) {
    when (value) {
      false -> {
        collector.emit(value = value)
      }
      // A true value stops here and never reaches the wrapped collector.
      true -> Unit
    }
  }
}

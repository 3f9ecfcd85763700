/*
 * Passes each true value on to the wrapped collector and drops every false one.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen

import kotlinx.coroutines.flow.FlowCollector

public class CardFilterCollector(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
  public override suspend fun emit(`value`: Boolean) {
    when (value) {
      true -> {
        collector.emit(value = value)
      }
      // A false value stops here and never reaches the wrapped collector.
      false -> Unit
    }
  }
}

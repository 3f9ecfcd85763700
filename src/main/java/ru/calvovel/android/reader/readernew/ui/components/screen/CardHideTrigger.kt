/*
 * Calls finalizeHide on the host for every emitted value, so any emission at all counts as a hide
 * trigger.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen

import kotlinx.coroutines.flow.FlowCollector

public class CardHideTrigger(
  private val host: ReaderScreenHost<*, *>,
) : FlowCollector<Boolean> {
  public override suspend fun emit(`value`: Boolean) {
    this@CardHideTrigger.host.finalizeHide()
  }
}

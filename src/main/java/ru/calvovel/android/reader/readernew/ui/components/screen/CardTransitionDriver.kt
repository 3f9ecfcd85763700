/*
 * Sets the transition state's target to each emitted value, so anything animated by that state
 * moves toward the latest value.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.flow.FlowCollector

public class CardTransitionDriver(
  private val state: MutableTransitionState<Boolean>,
) : FlowCollector<Boolean> {
  public override suspend fun emit(`value`: Boolean) {
    this@CardTransitionDriver.state.targetState = value
  }
}

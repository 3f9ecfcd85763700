/*
 * Sets the transition state's target to each emitted value, so an animation bound to that state
 * moves toward the newest value.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.flow.FlowCollector

public class GeneralTransitionDriver(
  private val state: MutableTransitionState<Boolean>,
) : FlowCollector<Boolean> {
  public override suspend fun emit(`value`: Boolean) {
    this@GeneralTransitionDriver.state.targetState = value
  }
}

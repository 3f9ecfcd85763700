/*
 * Runs action only when more than delayMillis elapsed since the previous call; each call, even a
 * dropped one, restarts the timing.
 */
package xyz.dramenia.ui

import android.os.SystemClock
import androidx.compose.runtime.MutableState

public class ThrottledClickAction(
  public val delayMillis: Long,
  public val state: MutableState<Long>,
  public val action: Function0<Unit>,
) : Function0<Unit> {
  override fun invoke() {
    val currentTime = SystemClock.uptimeMillis()

    if (currentTime - state.value > delayMillis) {
      action()
    }

    state.value = currentTime
  }
}

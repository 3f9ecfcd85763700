package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** Passing [Unit] reads the current state value; any other value is stored. */
class StateUpdater(@JvmField val state: MutableState<Any>) : Lambda<Any>(1), Function1<Any, Any> {
  /**
   * A Unit argument reads, any other value writes, so Unit itself can never be stored this way.
   */
  override fun invoke(it: Any): Any {
    if (it is Unit) {
      return state.value
    }

    state.value = it
    // Writes return Unit, which also reads as "no value" to a caller.
    return Unit
  }
}

/*
 * Zero-argument callback that hides its target by setting the shared visibility state to false.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DismissStateLambda(
  val visibleState: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    this.visibleState.value = false
  }
}

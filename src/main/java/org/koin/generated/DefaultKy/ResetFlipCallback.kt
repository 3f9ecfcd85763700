/*
 * Zero-argument callback that turns the flip state back to PlayDirection.FRONT. Then, if a dismiss
 * handler was given, it calls that handler with false.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ResetFlipCallback(
  private val onDismiss: Function1<Boolean, Unit>?,
  private val flipState: MutableState<PlayDirection>
): Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    flipState.value = PlayDirection.FRONT
    onDismiss?.invoke(false)
  }
}

/*
 * Success callback for a Coil AsyncImagePainter. It sets the shared visible flag to true once an
 * image loads and ignores the success state passed to it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ImageLoadSuccessHandler(
  private val visible: MutableState<Boolean>
): Lambda<Unit>(1), Function1<AsyncImagePainter.State.Success, Unit> {
  override fun invoke(it: AsyncImagePainter.State.Success) {
    visible.value = true
  }
}

/*
 * Text layout callback that ignores every TextLayoutResult it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

internal object NoOpTextLayoutCallback2 : (TextLayoutResult) -> Unit{
  override operator fun invoke(it: TextLayoutResult){
  }
}

/*
 * Text layout callback that ignores every result it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

object EmptyTextLayoutLambda2 : Function1<TextLayoutResult, Unit> {
  public override fun invoke(p0: TextLayoutResult): Unit {
  }
}

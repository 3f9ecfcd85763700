/*
 * Composable content lambda that captures a timeout, two action callbacks, a modifier and an
 * enabled flag, and on each composition passes them unchanged by name to showWebViewAuthError.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public class SsoContentLambda(
  private val timeoutMillis: Long,
  private val onFirstAction: Function0<Unit>,
  private val onSecondAction: Function0<Unit>,
  private val modifier: Modifier,
  private val enabled: Boolean,
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    showWebViewAuthError(
      onSecondAction = onSecondAction,
      timeoutMillis = timeoutMillis,
      onFirstAction = onFirstAction,
      modifier = modifier,
      enabled = enabled,
    )
  }
}

/*
 * Exposes one composable lambda, created once with a fixed key and tracking off, as a static field
 * that callers share rather than rebuild.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.view

import androidx.compose.runtime.internal.ComposableLambda

object `ComposableSingletons$LoyaltyProgramViewKt` {
  @JvmField
  val `lambda$-1786796774`: ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(
      key = -1786796774,
      tracked = false,
      block = CongratulationContentLambda(0))
}

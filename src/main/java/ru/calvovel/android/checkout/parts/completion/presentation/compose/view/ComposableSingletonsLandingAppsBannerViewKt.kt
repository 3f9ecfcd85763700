/*
 * Keeps one composable lambda, built once under a fixed key with tracking off, in a static field
 * so every user shares that same instance.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.view

import androidx.compose.runtime.internal.ComposableLambda
import app.lambdas3.DispatchLambda2

object `ComposableSingletons$LandingAppsBannerViewKt` {
  @JvmField
  val `lambda$-1869566710`: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(
    key = -1869566710,
    tracked = false,
    block = DispatchLambda2(12)
  )
}

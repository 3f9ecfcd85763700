/*
 * Holds one composable lambda instance, built once with a fixed key and tracked set to false, and
 * exposes it both as a raw field and through a typed getter.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas3.LambdaDispatcher6

public object `ComposableSingletons$ReaderScreenContainerKt` {
  /**
   * JvmField makes this a plain static field on the object, with no getter.
   */
  @JvmField
  public val `field`: ComposableLambda = composableLambdaInstance(
      key = 2_009_611_411,
      tracked = false,
      block = LambdaDispatcher6(9)
  )

  /**
   * The cast is unchecked because generic types are erased at runtime, and every access returns
   * the same instance.
   */
  @Suppress("UNCHECKED_CAST")
  internal val `lambda$2009611411`: (Composer, Int) -> Unit
    get() = `field` as (Composer, Int) -> Unit
}

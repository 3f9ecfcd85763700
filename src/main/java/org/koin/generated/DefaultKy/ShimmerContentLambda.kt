/*
 * Keeps the arguments of one ShimmerContent call so Compose can rerun it: each invocation with a
 * Composer calls ShimmerContent again with the same modifier and default flags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import kotlin.Unit

// Restart callback that re-invokes ShimmerContent on recomposition.
public class ShimmerContentLambda(
  private val modifier: Modifier,
  private val `$changed`: Int,
  private val `$default`: Int,
) : Function2<@ParameterName(name = "it") Composer, @ParameterName(name = "unused") Int, Unit> {
  public override fun invoke(p1: Composer, p2: Int) {
    ShimmerContent(modifier, p1, updateChangedFlags(`$changed` or 1), `$default`)
  }
}

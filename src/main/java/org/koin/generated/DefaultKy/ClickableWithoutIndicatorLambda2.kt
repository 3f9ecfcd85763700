/*
 * Composable modifier transform that makes the given modifier clickable with no indication, and on
 * click runs the stored callback with its two stored arguments through ClickCallbackLambda.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

public class ClickableWithoutIndicatorLambda2(
  private val callback: Function2<ScopeOwner, CardClickAction, Unit?>?,
  private val interactionState: ScopeOwner,
  private val clickState: CardClickAction,
) : @Composable (Modifier) -> Modifier {
  @Composable
  public override fun invoke(p1: Modifier): Modifier {
    // Remembered so the same interaction source is kept across recompositions instead of a fresh
    // one being made each time.
    val interactionSource = remember {
      MutableInteractionSource()
    }
    // No indication, so clicks leave no visual ripple.
    return p1.clickable(
      onClick = ClickCallbackLambda(callback, interactionState, clickState),
      interactionSource = interactionSource,
      indication = null
    )
  }
}

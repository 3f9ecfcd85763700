/*
 * Stores every argument of a showContent call so that the same content can be drawn again later
 * through a function of a Composer and an Int.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sid.sdk.ui.screens.compose.elk.root.showContent

public class ELKScreenWrapper(
  private val modifier: Modifier,
  private val screenState: ElkRoot,
  private val colorOne: Color,
  private val colorTwo: Color,
  private val colorThree: Color,
  private val colorFour: Color,
  private val colorFive: Color,
  private val elevation: Float,
  private val content: @Composable() Function0<Unit>,
  private val flags: Int,
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer,
      __changed: Int) {
    // The incoming __changed value is ignored; instead, the stored flags get their lowest bit set
    // and go through updateChangedFlags.
    showContent(modifier, screenState, colorOne, colorTwo, colorThree, colorFour, colorFive,
        elevation, content, composer, updateChangedFlags(flags or 1))
  }
}

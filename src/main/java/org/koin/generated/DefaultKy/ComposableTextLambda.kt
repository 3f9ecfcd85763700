/*
 * Captures the text, alignment, font size, click handler and flags of one
 * infoCardLongType4DescriptionText call, so that a Composer can repeat that call later with the
 * same values.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ComposableTextLambda(
  private val text: String,
  private val modifier: Modifier?,
  private val textAlign: TextAlign?,
  private val fontSize: Long,
  private val onClick: Function1<Any?, Unit>?,
  private val changedFlags: Int,
  private val defaultFlags: Int
): Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  /**
   * Only the Composer argument is used. changedFlags is forwarded with its lowest bit set through
   * updateChangedFlags, and defaultFlags is passed on unchanged.
   */
  override fun invoke(p1: Composer, p2: Int): Unit =
      infoCardLongType4DescriptionText(
  	text = text,
  	modifier = modifier,
  	textAlign = textAlign,
  	fontSize = fontSize,
  	onClick = onClick,
  	it = p1,
  	changed = updateChangedFlags(changedFlags or 1),
  	defaultFlags = defaultFlags
  )
}

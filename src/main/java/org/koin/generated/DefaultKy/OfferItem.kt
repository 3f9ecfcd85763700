/*
 * Builds the content of the offer bubble as a lambda over ColumnScope, which a composable caller
 * must invoke inside a Column. It lays out a filled, padded Column whose first Row puts the title
 * beside a fixed-width box with a tinted cross icon. A spacer follows, then a second Row holding
 * the description and a size-capped caption. The close box gets its modifier from
 * ClickableWithoutIndicator, built from onClose, content and model.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

// Content of the offer bubble: title row with a close icon, then description and caption.
fun OfferItem(
  backgroundColor: Color,
  title: String,
  content: @Composable () -> Unit,
  model: ELKOfferMedium,
  onClose: () -> Unit,
  subtitle: String,
  caption: String,
): @Composable ColumnScope.() -> Unit = {
    val modifier: Modifier = Modifier.fillMaxSize()
      .background(backgroundColor)
      .padding(start = Dimens.startPadding,
      top = Dimens.verticalPadding, end = Dimens.endPadding,
      bottom = Dimens.verticalPadding)
    Column(modifier, verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start) {
      androidx.compose.foundation.layout.Row(horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top) {
        // Weight 1 with fill true lets the title take all the width the close box leaves, which
        // pushes the box to the row's end.
        TextCollection.offerMediumTitleText(title,
        modifier = Modifier.weight(1.0f, true))
        // The box is centred vertically against the title and keeps the fixed Dimens.itemWidth,
        // whatever the title's length.
        Box(modifier = Modifier.align(Alignment.CenterVertically).width(Dimens.itemWidth).composed(factory = ClickableWithoutIndicator(onClose, content,
        model)), contentAlignment = Alignment.TopStart) {
        	// The icon sits at the box's centre end. The empty content description leaves it
        	// without spoken text.
        	Image(painterResource(sid.sdk.auth.R.drawable.ic_sid_cross_without_curve),
          contentDescription = "",
          modifier = Modifier.size(Dimens.iconSize).align(Alignment.CenterEnd),
          colorFilter = ColorFilter.tint(Color.BlackAndWhite))
        }

      }

      Spacer(modifier = Modifier.size(Dimens.spacerSize))
      // Weight 1 makes this Row fill the column height that remains after the title row and the
      // spacer.
      androidx.compose.foundation.layout.Row(Modifier.weight(1.0f),
      horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The description takes whatever width the caption leaves and is offset from the top by
        // Dimens.topPadding.
        TextCollection.offerMediumDescriptionText(subtitle,
        Modifier.weight(1.0f).padding(top = Dimens.topPadding))
        // sizeIn caps the caption at the maximum width and height, so long captions cannot squeeze
        // out the description.
        InfoCardText.text(caption, "", Modifier.sizeIn(maxWidth = Dimens.maxTextWidth, maxHeight = Dimens.maxTextHeight).padding(bottom = Dimens.topPadding))
      }

    }

}

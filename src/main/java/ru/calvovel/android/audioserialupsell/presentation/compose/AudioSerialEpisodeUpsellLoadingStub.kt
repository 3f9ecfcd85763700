/*
 * Draws a loading placeholder inside a parent Column: a full-width shimmer title strip, a row with
 * a square shimmer box beside two shimmer text lines, and a full-width button in its loading
 * state. Every shimmer uses the same enabled brush at 800 ms speed, and fixed spacers separate the
 * blocks.
 */
package ru.calvovel.android.audioserialupsell.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.ButtonLoader
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.shimmerBrush
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
internal fun ColumnScope.AudioSerialEpisodeUpsellLoadingStub() {
  // An empty Text still measures one line of title2, so the shimmer strip takes the height of a
  // real title while fillMaxWidth stretches it across the column.
  Text(
      text = "",
      style = LitresTextStyles.title2,
      modifier = Modifier
          .background(shimmerBrush(enabled = true, speedMillis = 800))
          .fillMaxWidth(),
      textAlign = TextAlign.Center
  )
  LitresSpacer(height = 8.dp)
  Row(
      modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
  ) {
    // Square shimmer block of COVER_SIZE on each side, vertically centred with the text lines
    // beside it.
    Box(
        modifier = Modifier
            .background(shimmerBrush(enabled = true, speedMillis = 800))
            .size(COVER_SIZE)
    )
    LitresSpacer(width = 16.dp)
    // The Column has no width modifier, so its fillMaxWidth lines take only the row width left
    // after the box and the 16 dp spacer.
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
      Text(
          modifier = Modifier
              .background(shimmerBrush(enabled = true, speedMillis = 800))
              .fillMaxWidth(),
          text = "",
          style = LitresTextStyles.bodyM,
      )

      LitresSpacer(height = 8.dp)

      Text(
          modifier = Modifier
              .background(shimmerBrush(enabled = true, speedMillis = 800))
              .fillMaxWidth(),
          text = "",
          style = LitresTextStyles.bodyL,
      )
    }
  }

  LitresSpacer(height = 8.dp)

  // Disabled with a no-op click while showing the linear loader, so it fills the button's slot but
  // ignores taps.
  LitresButton(
      modifier = Modifier.fillMaxWidth(),
      text = "",
      isLoading = true,
      enabled = false,
      loader = ButtonLoader.LinearLoader,
      onClick = { }
  )

  LitresSpacer(height = 16.dp)
}

/*
 * Draws a compact badge with a rounded background that shows a loyalty bonus amount as formatted
 * text followed by a heart icon. Light and dark previews come with it. The background color and
 * the tint for text and icon both come from loyalty helpers that read the current MaterialTheme
 * color scheme, so the badge changes with whatever theme wraps it.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.design.compose.color.getLoyaltyBackground
import ru.calvovel.android.design.compose.color.getLoyaltyContent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.alsSiriusFontFamily
import ru.calvovel.android.strings.R

@Composable
fun BonusGainLabel(amount: Int, modifier: Modifier = Modifier) {
  // The caller's modifier comes first in the chain, so any size or outer padding it sets lies
  // outside the tinted 8 dp rounded background. The 6 by 4 dp padding is added after the
  // background, so it stays inside.
  Box(
    modifier.background(getLoyaltyBackground(MaterialTheme.colorScheme), RoundedCornerShape(8.dp))
      .padding(horizontal = 6.dp, vertical = 4.dp),
    contentAlignment = Alignment.TopStart
  ) {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // amount fills the argument of the formatted string resource. For example, the light preview
      // passes 10.
      Text(
        text = stringResource(R.string.loyalty_bonus_award_book_card, amount),
        color = getLoyaltyContent(MaterialTheme.colorScheme),
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = alsSiriusFontFamily,
        lineHeight = 16.sp,
      )
      LitresSpacer(4.dp)
      // The icon is decorative, so it has no content description. It uses the same loyalty tint as
      // the text.
      Icon(
        imageVector = ImageVector.vectorResource(ru.calvovel.android.design.R.drawable.ic_loyalty_heart),
        contentDescription = null,
        tint = getLoyaltyContent(MaterialTheme.colorScheme)
      )
    }
  }
}

@Preview
@Composable
fun BonusGainLabelPreview() {
  PreviewLitresTheme {
    BonusGainLabel(amount = 10)
  }
}

@Preview
@Composable
fun BonusGainLabelDarkThemePreview() {
  PreviewLitresTheme(true) {
    BonusGainLabel(amount = 2)
  }
}

/*
 * Builds a lazy-list item lambda that shows a promo code hint: a full-width rounded blue row with
 * an icon and a localized string, followed by a 16 dp gap. The caller passes only a string
 * resource id. The returned lambda runs later inside a LazyItemScope, so the resources are
 * resolved at composition time.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
import androidx.compose.ui.unit.dp
import ru.calvovel.android.dravazo.R
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.additionalBlue
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

// Content of the promocode list item: icon and text on a rounded blue background, then a spacer
internal fun PromocodeItemContent(
  @StringRes textResId: Int,
): @Composable LazyItemScope.() -> Unit = {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .background(
        color = MaterialTheme.colorScheme.additionalBlue,
        shape = RoundedCornerShape(16.dp)
      )
      .padding(12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The icon is decorative. contentDescription is null so accessibility services skip it, and
    // tint replaces the drawable's own colors with the accent blue.
    Icon(
      imageVector = ImageVector.vectorResource(R.drawable.ic_promocode),
      contentDescription = null,
      tint = MaterialTheme.colorScheme.accentBlueContent
    )
    // Puts an 8 dp gap between icon and text. With the 12 dp padding and the default 24 dp icon
    // size, the text starts 12 + 24 + 8 = 44 dp from the row's start edge.
    LitresSpacer(8.dp)
    // The id is resolved through stringResource during composition. It must point to a string
    // resource, and a wrong id fails at runtime, not at compile time.
    Text(
      text = stringResource(id = textResId),
      style = LitresTextStyles.bodyM,
      color = MaterialTheme.colorScheme.contentGray1
    )
  }
  LitresSpacer(16.dp)
}

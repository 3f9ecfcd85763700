/*
 * Draws a small rounded pill showing a formatted bonus count followed by a heart icon. Both are
 * tinted with the loyalty content colour over the loyalty background, taken from the current
 * MaterialTheme colour scheme. The two preview functions render it with one bonus inside
 * LitresTheme: once with the default arguments and once with true passed in.
 */
package ru.calvovel.android.commons.compose.components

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
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.getLoyaltyBackground
import ru.calvovel.android.design.compose.color.getLoyaltyContent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.getAlsSiriusFontFamily

@Composable
fun BonusGainLabel(bonusesGained: Int, modifier: Modifier = Modifier) {
    // Background is applied before padding, so the 8dp rounded fill covers the padded area and the
    // 6dp by 4dp inset sits inside the pill.
    Box(
        modifier = modifier
            .background(
                getLoyaltyBackground(MaterialTheme.colorScheme),
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 6.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // bonusesGained is passed as the format argument of the string resource, so the number
            // appears wherever that resource places its placeholder.
            Text(
                text = stringResource(id = R.string.loyalty_bonus_award_book_card, bonusesGained),
                color = getLoyaltyContent(MaterialTheme.colorScheme),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = getAlsSiriusFontFamily(),
                lineHeight = 16.sp
            )
            LitresSpacer(4.dp)
            // The tint matches the text colour, and contentDescription is null, so accessibility
            // services skip the icon and rely on the text alone.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_loyalty_heart),
                contentDescription = null,
                tint = getLoyaltyContent(MaterialTheme.colorScheme)
            )
        }
    }
}

@Preview
@Composable
fun BonusGainLabelPreview() {
    LitresTheme {
        BonusGainLabel(bonusesGained = 1)
    }
}

@Preview
@Composable
fun BonusGainLabelDarkThemePreview() {
    LitresTheme(true) {
        BonusGainLabel(bonusesGained = 1)
    }
}

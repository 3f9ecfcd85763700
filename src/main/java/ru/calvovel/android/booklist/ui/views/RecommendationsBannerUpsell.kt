/*
 * Draws a tappable banner: a rounded accent-colored card holding a heart image, a bold title and
 * smaller description text from string resources, and a right arrow. The whole card passes taps to
 * the caller's onClick. The composable keeps no state of its own and takes its colors from the
 * current MaterialTheme color scheme.
 */
package ru.calvovel.android.booklist.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.booklist.ui.R
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun RecommendationsBannerUpsell(
    onClick: () -> Unit
) {
    val cornerShape = RoundedCornerShape(12.dp)
    // Modifier order matters here. The outer 16/24 dp padding comes before clip and clickable, so
    // that margin is neither rounded nor tappable. The background follows clip, so it fills only
    // the rounded shape. The last 16 dp padding insets the content inside the colored area.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .clip(cornerShape)
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundAccentNew)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ){
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is aligned to the top rather than the Row's vertical center, so the heart stays
            // level with the title when a long description wraps.
            Image(
                painterResource(id = R.drawable.triple_heart),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Top)
            )
            LitresSpacer(12.dp)
            // Weight 1f gives this column all the width left after the fixed image, spacers and
            // arrow, so long text wraps inside it and the arrow stays at the end.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(ru.calvovel.android.strings.R.string.recs_banner_upsell_title),
                    style = LitresTextStyles.bodyL,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.contentPrimary
                )
                LitresSpacer(4.dp)
                Text(
                    text = stringResource(ru.calvovel.android.strings.R.string.recs_banner_upsell_description),
                    style = LitresTextStyles.capture,
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colorScheme.contentPrimary
                )
            }
            LitresSpacer(12.dp)
            // Unlike the image, the arrow keeps the Row's CenterVertically alignment and sits at
            // the middle of the content's height.
            Icon(
                imageVector = ImageVector.vectorResource(id = ru.calvovel.android.design.R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp),
                tint = MaterialTheme.colorScheme.contentPrimary
            )
        }
    }
}

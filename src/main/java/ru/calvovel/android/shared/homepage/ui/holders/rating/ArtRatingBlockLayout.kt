/*
 * Lays out the rating block as a full-width column on the accent background, with a centered
 * title, a rating bar with a fixed caption, and a bottom strip. The caller supplies the rating
 * value and the title. The optional click callback goes straight to the rating bar.
 */
package ru.calvovel.android.shared.homepage.ui.holders.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.components.RatingBar
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.ui.holders.rating.ArtRatingBlockLayoutTestTags.ART_RATING_BLOCK_LAYOUT_ROOT_TAG
import ru.calvovel.android.shared.homepage.ui.holders.rating.ArtRatingBlockLayoutTestTags.ART_RATING_BLOCK_TITLE_TAG
import ru.calvovel.android.strings.R

@Composable
fun ArtRatingBlockLayout(artRatingValue: Int, title: String, onAction: ((Int) -> Unit)? = null) {

    // The top padding sits inside the background, so 80dp of accent color shows above the title.
    Column(
        modifier = Modifier
            .testTag(ART_RATING_BLOCK_LAYOUT_ROOT_TAG)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundAccent)
            .padding(top = 80.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Horizontal padding of 16dp keeps wrapped, centered title lines away from the column's
        // edges.
        Text(
            text = title,
            modifier = Modifier
                .testTag(ART_RATING_BLOCK_TITLE_TAG)
                .padding(horizontal = 16.dp),
            style = LitresTextStyles.title2,
            textAlign = TextAlign.Center
        )
        LitresSpacer(20.dp)
        // The rating and the callback pass through unchanged. The bar's caption always comes from
        // the same string resource, whatever the title is.
        RatingBar(
            artRatingValue,
            stringResource(R.string.rate_book_title),
            onAction,
        )
        LitresSpacer(32.dp)
        // A 24dp strip in the plain background color, with only its top corners rounded by 32dp,
        // closes the block, so the accent area ends in a curved edge.
        Box(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(
                        topStart = 32.dp,
                        topEnd = 32.dp
                    )
                )
        )
    }
}

package ru.calvovel.android.year.review.ui

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.year.review.R

// The pieces of the large year-review card: its corner sizes, colours, scroll-driven corner
// radius and the texts, image and button stacked in the card.

/** Corner sizes of the card. */
internal object YearReviewCorners {
    val corner0: Dp = 0.dp
    val corner16: Dp = 16.dp
}

internal val MaterialTheme.litresCorners: YearReviewCorners
    get() = YearReviewCorners

/** Colours of the card: its background and its shadow. */
internal class YearReviewCardColors(
    val backgroundPrimary: Color,
    val shadowColor: Color,
)

internal val alsColors: YearReviewCardColors
    @Composable get() = YearReviewCardColors(
        backgroundPrimary = MaterialTheme.colorScheme.background,
        shadowColor = Color.Black.copy(alpha = 0.25f),
    )

/** A rounded shape with its own size for each corner. */
internal fun LitresCornersShape(
    topStart: Dp,
    topEnd: Dp,
    bottomEnd: Dp,
    bottomStart: Dp,
) = RoundedCornerShape(
    topStart = topStart,
    topEnd = topEnd,
    bottomEnd = bottomEnd,
    bottomStart = bottomStart,
)

/** The scroll state the card's corner radius follows. */
@Composable
internal fun rememberAdaptiveScrollState(): ScrollState = rememberScrollState()

/**
 * Goes from [start] at the top of [scrollState] to [end] once it is scrolled to its end; a state
 * that cannot scroll keeps [start].
 */
internal fun adaptiveDimension(start: Dp, end: Dp, scrollState: ScrollState): Dp {
    if (scrollState.maxValue <= 0) return start
    val fraction = (scrollState.value.toFloat() / scrollState.maxValue).coerceIn(0f, 1f)
    return lerp(start, end, fraction)
}

/** Window blur is available from Android 12 on. */
@Composable
internal fun rememberIsBlurOnSystem(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

@Composable
internal fun WidgetCaption() {
    Text(
        text = stringResource(id = R.string.year_review_brand),
        style = LitresTextStyles.captureS,
        color = MaterialTheme.colorScheme.contentPrimary,
    )
}

@Composable
internal fun WidgetTitle() {
    Text(
        modifier = Modifier.padding(top = 4.dp),
        text = stringResource(id = R.string.win_50k_interim_results),
        style = headingTextStyle,
        color = MaterialTheme.colorScheme.contentPrimary,
    )
}

@Composable
internal fun WidgetImage() {
    Image(
        modifier = Modifier.padding(vertical = 16.dp),
        painter = painterResource(id = R.drawable.people_with_book),
        contentDescription = null,
    )
}

@Composable
internal fun WidgetText() {
    Text(
        text = stringResource(id = R.string.reveal_yearly_reflection),
        style = LitresTextStyles.bodyM,
        color = MaterialTheme.colorScheme.contentPrimary,
    )
}

@Composable
internal fun WidgetButton(onButtonClick: () -> Unit) {
    Spacer(modifier = Modifier.height(16.dp))
    LitresButton(
        text = stringResource(id = R.string.show),
        onClick = onButtonClick,
    )
}

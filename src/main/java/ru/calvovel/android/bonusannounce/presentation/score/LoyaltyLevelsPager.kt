/*
 * Renders a horizontally swipeable row of loyalty-level cards with a dot indicator underneath.
 * LoyaltyLevelsPager sizes a pager from the item list and builds one LoyaltyItem card per page.
 * Each card shows the level label, a lock icon for levels that are not unlocked, the percentage, a
 * hint about the next level, and a HorizontalLoyaltyProgress bar with the spend range below it.
 * All displayed values come from the LoyaltyPagerItem passed in. The only state is the pager
 * state, which both the pager and the indicator row read.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.design.compose.color.accentBlueSurface
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun LoyaltyLevelsPager(
    items: ImmutableList<LoyaltyPagerItem>
) {
    // The page-count lambda reads items.size, so the pager follows the list length; an empty list
    // gives zero pages and an empty indicator row.
    val pagerState = rememberPagerState { items.size }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The larger end padding (64 dp against 32 dp at the start) leaves part of the following
        // card visible on the right of the current one; items[page] relies on the page count
        // matching the list size.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .testTag("BONUS_SCORE_LAYOUT_LOYALTY_LEVELS_PAGER_TAG")
                .fillMaxWidth(),
            contentPadding = PaddingValues(
                start = 32.dp,
                end = 64.dp
            ),
            pageSpacing = 16.dp
        ) { page -> LoyaltyItem(item = items[page]) }
        LitresSpacer(height = 24.dp)
        // Page indicator: the current page is shown as a wider accent dot
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws one dot per item by comparing its index with currentPage; with 3 items on page
            // 1, the dots are 8, 16 and 8 dp wide and only the middle one is accent-coloured.
            // Swiping changes currentPage, which recomposes this row.
            repeat(items.size) { index ->
                val width = if (pagerState.currentPage == index) {
                    16.dp
                } else {
                    8.dp
                }

                val color = if (pagerState.currentPage == index) {
                    MaterialTheme.colorScheme.accentBlueSurface
                } else {
                    MaterialTheme.colorScheme.contentGray4
                }

                // With a fixed 8 dp height and a CircleShape clip, the 8 dp dots come out round
                // and the 16 dp current dot becomes a pill.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .height(8.dp)
                        .width(width)
                        .clip(CircleShape)
                        .background(color)
                )
            }
        }
    }
}

@Composable
internal fun LoyaltyItem(
    item: LoyaltyPagerItem
) {
    // remainToNextLevel is nullable. When it has a value it is formatted into the remaining-amount
    // string; when it is null the locked-next-level string is used instead.
    val nextLevelLabelText = item.remainToNextLevel?.let {
        stringResource(R.string.loyalty_bonus_remain_for_next_level, it)
    } ?: stringResource(R.string.loyalty_bonus_locked_next_level)

    // The shadow comes before the background so both use the same 16 dp rounded shape. The final
    // padding insets the content inside the card.
    Column(
        modifier = Modifier
            .testTag("BONUS_SCORE_LAYOUT_LOYALTY_ITEM_ROOT_TAG")
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(16.dp)
            )
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween puts the lock icon at the right edge, opposite the level label.
        Row(
            modifier = Modifier
                .testTag("BONUS_SCORE_LAYOUT_LOYALTY_ITEM_ROW_TAG")
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.loyalty_bonus_current_level, item.level),
                modifier = Modifier.testTag("BONUS_SCORE_LAYOUT_LOYALTY_ITEM_LEVEL_TEXT_TAG"),
                color = MaterialTheme.colorScheme.contentGray2,
                style = LitresTextStyles.bodyM
            )

            // The lock appears only when isUnlocked is false. Its null contentDescription means
            // accessibility services skip the image.
            if (item.isUnlocked.not()) {
                Image(
                    painter = painterResource(ru.calvovel.android.bonusannounce.R.drawable.ic_lock_filled),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("BONUS_SCORE_LAYOUT_LOYALTY_ITEM_LEVEL_LOCK_IMAGE_TAG")
                        .size(16.dp)
                )
            }
        }

        LitresSpacer(height = 32.dp)

        Text(
            text = stringResource(R.string.loyalty_bonus_user_percent, item.percentage),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.subhead
        )

        Text(
            text = nextLevelLabelText,
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.bodyM
        )

        LitresSpacer(height = 16.dp)
        // The progress bar gets the full card width through the modifier it is passed.
        HorizontalLoyaltyProgress(item = item, modifier = Modifier.fillMaxWidth())
        LitresSpacer(height = 16.dp)
    }
}

/**
 * Draws a thin track filled according to progressToNextLevel and, beneath it, the spend amounts
 * for the start and, if present, the end of the level range.
 */
@Composable
private fun HorizontalLoyaltyProgress(
    item: LoyaltyPagerItem,
    modifier: Modifier,
) {
    // The Column uses a fresh Modifier, while the caller's modifier is applied to the track Box
    // below.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // progressToNextLevel becomes the inner box's width fraction and must stay within 0..1 for
        // fillMaxWidth; for example, 0.25 fills a quarter of the track.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(2.dp)
                .padding(1.dp)
                .background(MaterialTheme.colorScheme.contentGray5)
        ) {
            // Filled part of the track, proportional to the progress to the next level
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(item.progressToNextLevel)
                    .padding(1.dp)
                    .background(MaterialTheme.colorScheme.tertiaryContainer)
            )
        }

        LitresSpacer(height = 4.dp)

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The start of the level range is always shown, at the left end of the row.
            Text(
                text = stringResource(R.string.loyalty_bonus_rubles_spend, item.levelRangeStart),
                color = MaterialTheme.colorScheme.contentGray2,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.bodyM
            )

            // When levelRangeEnd is null, only the start amount is shown, and SpaceBetween keeps
            // it on the left.
            if (item.levelRangeEnd != null) {
                Text(
                    text = stringResource(R.string.loyalty_bonus_rubles_spend, item.levelRangeEnd),
                    color = MaterialTheme.colorScheme.contentGray2,
                    textAlign = TextAlign.Center,
                    style = LitresTextStyles.bodyM
                )
            }
        }
    }
}

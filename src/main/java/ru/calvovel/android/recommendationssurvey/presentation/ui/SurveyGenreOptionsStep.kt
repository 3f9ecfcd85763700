/*
 * Renders one survey step as a vertically scrolling list of genre groups, each shown as an
 * uppercase heading followed by wrapping rows of selectable chips. The column width is worked out
 * once from device type, orientation and screen width. That same width is applied to the list,
 * every heading and every chip row so their edges line up. Chip taps reach onClick through a
 * remembered GenreSelectAction built for each genre item.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import ru.calvovel.android.commons.extensions.isLandscape
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.components.OptionChip
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyGenreGroupListItem
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep
import app.di.typed

@Composable
fun SurveyGenreOptionsStep(
    modifier: Modifier = Modifier,
    step: SurveyStep,
    genres: PersistentList<SurveyGenreGroupListItem>,
    onClick: (List<Long>) -> Unit,
    state: LazyListState = rememberLazyListState()
) {
    val isTablet = LocalContext.current.isTablet()
    val isLandscape = LocalContext.current.isLandscape
    // Tablets and landscape phones share the wider 568dp limit; only a phone in portrait gets the
    // 328dp limit.
    val maxWidth = if (isTablet) {
        568.dp
    } else {
        if (isLandscape) {
            568.dp
        } else {
            328.dp
        }
    }
    // Subtracted from the raw screen width to leave 32dp of horizontal room; e.g. a 360dp portrait
    // phone gives 360 - 32 = 328dp, exactly the portrait cap, while a 320dp phone gives 288dp and
    // a 1024dp tablet is capped at 568dp.
    val offsetMargin = 32.dp
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp - offsetMargin
    // Screen width minus margins, capped by the layout's maximum width
    val scrollWidth = screenWidth.coerceAtMost(maxWidth)
    // Content padding adds 56dp before the first group and 84dp after the last, and it scrolls
    // with the items rather than shrinking the viewport.
    LazyColumn(
        modifier = modifier.width(scrollWidth),
        state = state,
        contentPadding = PaddingValues(top = 56.dp, bottom = 84.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // One list item per group with no key given, so items are tracked by position and each
        // heading is composed together with its chips.
        items(genres) { genre ->
            Text(
                text = genre.title.uppercase(),
                modifier = Modifier
                    .width(scrollWidth)
                    .padding(top = 20.dp, bottom = 10.dp),
                color = MaterialTheme.colorScheme.contentGray3,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = LitresTextStyles.capture,
            )

            // A plain Int converted with .dp below, so one number sets both the horizontal and
            // vertical 12dp gap between chips.
            val arrangementSpace = 12
            // Chips wrap to a new row after three per row, or earlier when the next chip would not
            // fit within scrollWidth.
            FlowRow(
                modifier = Modifier.width(scrollWidth),
                horizontalArrangement = Arrangement.spacedBy(arrangementSpace.dp, Alignment.Start),
                verticalArrangement = Arrangement.spacedBy(arrangementSpace.dp),
                maxItemsInEachRow = 3,
            ) {
                // Each chip shows the emoji and name separated by two spaces and reflects
                // isSelected from the model. No selection state is kept here, so a chip only
                // changes once the caller supplies updated genres.
                genre.content.forEach { genreItem ->
                    OptionChip(
                        modifier = Modifier.height(44.dp),
                        text = "${genreItem.emoji}  ${genreItem.name}",
                        selected = genreItem.isSelected,
                        onClick = remember(onClick, genreItem) {
                            // Remembered with onClick and genreItem as keys, so the same action
                            // object is reused across recompositions until the callback or the
                            // item changes, instead of a new one being built each time.
                            GenreSelectAction(
                                onClick,
                                genreItem
                            )
                        }.typed()
                    )
                }
            }
        }
    }
}

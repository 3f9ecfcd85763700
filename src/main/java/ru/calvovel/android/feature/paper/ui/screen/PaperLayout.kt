/*
 * Builds a sheet-like detail screen for a paper book: a surface with rounded top corners and a
 * small handle bar, a vertically scrolling column of header, cover list, main info,
 * characteristics and an error-report block, and an optional price button pinned to the bottom.
 * All shown data comes from the paper book model. User actions (close, error report, buy) go out
 * through the callbacks, along with a one-time signal when the covers are first scrolled.
 */
package ru.calvovel.android.feature.paper.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.take
import ru.calvovel.android.core.utils.extensions.capitalizeString
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.feature.paper.R
import ru.calvovel.android.feature.paper.ui.viewmodel.PaperBookUIModel

@Composable
internal fun PaperDetailLayout(
    callbacks: PaperDetailCallbacks,
    paperBook: PaperBookUIModel,
) {
    // Created here and passed to CoverListPaperBook below, so the effect watches the same list
    // state that the cover list scrolls; keying the effect on it restarts the watcher only if this
    // state object changes.
    val scrollState = rememberLazyListState()

    // Reports the first scroll of the cover list once, skipping the initial position
    LaunchedEffect(scrollState) {
        // Pairing index with offset makes a move within the first item count as a change too.
        // snapshotFlow emits the current pair first, which drop(1) discards, and take(1) ends
        // collection after the next distinct pair, so the callback fires at most once per effect
        // launch.
        snapshotFlow { scrollState.firstVisibleItemIndex to scrollState.firstVisibleItemScrollOffset }
            .drop(1)
            .take(1)
            .collect { _: Pair<Int, Int> ->
                callbacks.onCoversFirstScrolled()
            }
    }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    MaterialTheme.colorScheme.background,
                    RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LitresSpacer(16.dp)
            // A 32 by 4 dp light-gray bar centered between two 16 dp spacers; it sits outside the
            // scrolling column, so it stays in place.
            Box(
                modifier = Modifier
                    .size(32.dp, 4.dp)
                    .clip(RoundedCornerShape(20))
                    .background(Color.LightGray)
                    .align(Alignment.CenterHorizontally)
            )
            LitresSpacer(16.dp)
            // Only this inner column scrolls.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderPaperDetail(callbacks.onClose)
                LitresSpacer(12.dp)
                CoverListPaperBook(paperBook.covers, scrollState)
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    MainInfoPaperBlock(paperBook = paperBook)
                    LitresSpacer(32.dp)
                    CharacteristicInfo(paperBook.characteristic)
                    LitresSpacer(32.dp)
                    ReportAboutErrorBlock(callbacks.onReportAboutErrorClick)
                    // The 88 dp spacer lets the last block scroll clear of the price button that
                    // overlays the bottom of the Box.
                    LitresSpacer(88.dp)
                }
            }
        }
        // Shown only when priceText is non-null; as a later Box child it is drawn over the column
        // at bottom center and does not scroll with the content.
        paperBook.priceText?.let { priceText ->
            LitresButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 4.dp)
                    .align(Alignment.BottomCenter),
                size = ButtonSize.L,
                priceText = priceText,
                text = stringResource(R.string.paperbook_pickup_free).capitalizeString(),
                onClick = callbacks.onBuyClick,
            )
        }

    }
}

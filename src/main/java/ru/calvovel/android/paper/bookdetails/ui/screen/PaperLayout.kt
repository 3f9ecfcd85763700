/*
 * Builds the paper book details sheet: a surface with rounded top corners and a small drag handle,
 * above a scrolling column with a header, the cover list, main info, characteristics and an
 * optional error-report block. The cover list's scroll state is created here rather than inside
 * the list, so this layout can watch it and report the first scroll through the callbacks. User
 * actions go out only through callbacks, and isEnabled reaches only the report block.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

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
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.take
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.paper.bookdetails.ui.viewmodel.PaperBookDetailsUiModel

@Composable
fun PaperBookDetailsLayout(
    callbacks: PaperBookDetailsCallbacks,
    paperBook: PaperBookDetailsUiModel,
    isEnabled: Boolean
) {
    // Remembered across recompositions and shared with CoverListPaperBook below; it is also the
    // LaunchedEffect key, so a new state object would restart the watcher.
    val state = rememberLazyListState()
    // Notifies once, on the first change of the covers list scroll position
    LaunchedEffect(state) {
        // snapshotFlow first emits the current pair, such as 0 to 0, which drop(1) discards so
        // that opening the screen does not count; take(1) then ends the flow after the first real
        // change.
        snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }
            .drop(1)
            .take(1)
            .collect {
                callbacks.onCoversFirstScrolled()
            }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LitresSpacer(height = 16.dp)

            // Fixed 32 by 4 dp handle bar, centered horizontally.
            Box(
                modifier = Modifier
                    .size(32.dp, 4.dp)
                    .clip(RoundedCornerShape(20))
                    .background(color = Color.LightGray)
                    .align(Alignment.CenterHorizontally)
            )

            LitresSpacer(height = 16.dp)

            // Only this inner column scrolls, so the handle and the spacing above it stay in
            // place.
            Column(
                modifier = Modifier
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderPaperDetail(onClose = callbacks.onClose)

                LitresSpacer(height = 12.dp)

                CoverListPaperBook(cover = paperBook.covers, stateImageList = state)

                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {
                    MainInfoPaperBlock(paperBook)
                    LitresSpacer(height = 32.dp)
                    CharacteristicInfo(paperBook.characteristic)
                    // The 32 dp gap is inside the check, so it is added only when the report block
                    // is shown.
                    if (paperBook.isReportMatchingErrorVisible) {
                        LitresSpacer(height = 32.dp)
                        ReportAboutErrorBlock(callbacks.onReportAboutErrorClick, isEnabled)
                    }
                    LitresSpacer(height = 88.dp)
                }
            }
        }
    }
}

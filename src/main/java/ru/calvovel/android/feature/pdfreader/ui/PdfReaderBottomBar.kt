/*
 * Draws a PDF reader's bottom bar with the book title, a page label, a read-percent label and a
 * page slider, and recolors the system navigation bar from the visibility state. The slider edits
 * a local float copy of the zero-based page index, so both labels follow a drag at once, while
 * onSeek receives the rounded index only when the gesture ends. Changes to currentPage coming from
 * outside overwrite that local copy. sliderColors supplies the slider palette, and the preview
 * feeds fixed state.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.feature.pdfreader.R

@Composable
fun PdfReaderBottomBar(
    visibleInterface: State<Boolean>,
    bookTitle: String,
    currentPage: State<Int>,
    pageCount: Int,
    modifier: Modifier,
    onSeek: (Int) -> Unit
) {
    val systemUiController = rememberSystemUiController()
    val colorScheme = MaterialTheme.colorScheme
    // Navigation bar follows the bar background while the reader interface is shown
    LaunchedEffect(systemUiController, colorScheme) {
        // snapshotFlow emits the current value first and then each change, so the color is right
        // from the start; the effect restarts when the theme's colorScheme changes.
        snapshotFlow { visibleInterface.value }.collect { visibleState ->
            if (visibleState) {
                systemUiController.setNavigationBarColor(colorScheme.background)
            } else {
                systemUiController.setNavigationBarColor(LitresColors.White)
            }
        }
    }

    // Float because Slider works in floats; remember has no key, so later page changes arrive only
    // through the effect below.
    var localCurrentPage by remember { mutableFloatStateOf(currentPage.value.toFloat()) }
    // Recomputed whenever localCurrentPage changes, including fractional values during a drag.
    val readPercent by remember {
        derivedStateOf {
            // The index is zero-based, so adding one makes the last page read as 100 percent.
            val localCurrentReadPage = localCurrentPage + 1
            val ratio = localCurrentReadPage / pageCount.toFloat()
            val percent = ratio * 100

            // Rounds to a whole number, e.g. index 20 of 230 pages gives 21 / 230 * 100 ≈ 9.13,
            // shown as "9"; the default locale picks the digits.
            String.format(Locale.getDefault(), "%.0f", percent)
        }
    }

    // Runs once for the life of this composition; a new currentPage value replaces any in-progress
    // drag position.
    LaunchedEffect(Unit) {
        snapshotFlow { currentPage.value }.distinctUntilChanged()
            .collect { localCurrentPage = it.toFloat() }
    }

    Surface(modifier = modifier, color = MaterialTheme.colorScheme.background) {
        Column(Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp)) {
            Text(
                text = bookTitle,
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = FontFamily.Default
                ),
                color = LitresColors.SatGray80,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                // Rounds the local float and shows a one-based number, so index 20 appears as page
                // 21.
                Text(
                    text = stringResource(R.string.pdf_reader_page, localCurrentPage.roundToInt() + 1),
                    style = TextStyle(
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        fontFamily = FontFamily.Default,
                        textAlign = TextAlign.Center
                    ),
                    color = LitresColors.SatGray80
                )
                // The weighted spacer takes the free width and pushes the percent label to the
                // right edge.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.pdf_reader_percent, readPercent),
                    style = TextStyle(
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        fontFamily = FontFamily.Default,
                        textAlign = TextAlign.Center
                    ),
                    color = LitresColors.SatGray80
                )
            }
            // steps counts the stops between the two ends, so 230 pages give 228 steps and 230
            // positions from 0 to 229, one for each index. With two or fewer pages the slider is
            // disabled. onValueChangeFinished fires once per gesture, so seeking is not triggered
            // for every intermediate value.
            Slider(
                value = localCurrentPage,
                onValueChange = {
                    localCurrentPage = it
                },
                onValueChangeFinished = {
                    onSeek(localCurrentPage.roundToInt())
                },
                steps = (pageCount - 2).coerceAtLeast(0),
                enabled = pageCount > 2,
                valueRange = 0F..(pageCount - 1).toFloat(),
                colors = sliderColors()
            )
        }
    }
}

/**
 * Orange thumb and active track with a gray inactive track; the tick marks are transparent, so the
 * per-page stops stay invisible.
 */
@Composable
fun sliderColors(): SliderColors {
    return SliderDefaults.colors(
        thumbColor = LitresColors.Orange100,
        activeTrackColor = LitresColors.Orange100,
        activeTickColor = Color.Transparent,
        inactiveTrackColor = LitresColors.SatGray80,
        inactiveTickColor = Color.Transparent
    )
}

/**
 * Index 20 of 230 previews as page 21 at 9 percent; the long title shows the one-line ellipsis,
 * and onSeek does nothing.
 */
@Preview
@Composable
fun PdfReaderBottomBarPreview() {
    PdfReaderBottomBar(
        visibleInterface = remember { mutableStateOf(true) },
        bookTitle = "Book title Book title Book title Book title Book title",
        currentPage = remember { mutableIntStateOf(20) },
        pageCount = 230,
        modifier = Modifier
    ) {

    }
}

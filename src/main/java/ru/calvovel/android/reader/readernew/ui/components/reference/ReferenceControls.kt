/*
 * Draws reference-navigation controls from an observed ReferenceState. ReferenceControls reads the
 * state, emits nothing when it is not visible, and decides for each side whether to show a
 * cluster. Each cluster pairs a notched page button with a square close button, ordered so the
 * close button sits toward the middle of the row on both sides. Both button kinds take their
 * colors from LocalLitresReaderColors and share buttonSize, so their heights match.
 */
package ru.calvovel.android.reader.readernew.ui.components.reference

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reader.compose.NotchedCornerShape
import app.reader.compose.ReferenceChevronButton
import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.readernew.contract.ReferenceState
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

 /**
  * Sets the height of both button kinds and also the width of the close button.
  */
 private val buttonSize = 30.dp

 /**
  * Used as the notch size of the page button shape.
  */
 internal val chevronPadding = 10.dp

 internal val contentPadding = 12.dp

 private val spacerWidth = 4.dp

@Composable
fun ReferenceControls(
    referenceState: State<ReferenceState>,
    onPrevClick: () -> Unit,
    onNextClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading value during composition subscribes this composable, so it recomposes whenever the
    // reference state changes.
    val state = referenceState.value
    // An early return leaves no layout at all, not even the outer padding.
    if (!state.isVisible) return

    // -1 means there is no page in that direction
    val hasPrevious = state.previousPageNumber != -1
    val hasNext = state.nextPageNumber != -1

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (hasPrevious) {
            ReferenceCluster(
                isStart = true,
                pageNumber = state.previousPageNumber,
                textRes = R.string.reader_go_to_prev_page,
                onPageClick = onPrevClick,
                onCloseClick = onCloseClick
            )
        } else {
            // A zero-width placeholder keeps two children in the Row. Without it, SpaceBetween
            // would place a lone next cluster at the start instead of the end.
            Spacer(modifier = Modifier.width(0.dp))
        }

        if (hasNext) {
            ReferenceCluster(
                isStart = false,
                pageNumber = state.nextPageNumber,
                textRes = R.string.reader_go_to_next_page,
                onPageClick = onNextClick,
                onCloseClick = onCloseClick
            )
        } else {
            // Mirrors the placeholder above, so the Row keeps the same two-slot structure when
            // only a previous page exists.
            Spacer(modifier = Modifier.width(0.dp))
        }
    }
}

@Composable
private fun ReferenceCluster(
    isStart: Boolean,
    pageNumber: Int,
    textRes: Int,
    onPageClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The start cluster puts the close button after the page button, and the end cluster puts
        // it before. Either way the close button is the inner element.
        if (isStart) {
            PageChevronButton(
                pageNumber = pageNumber,
                textRes = textRes,
                isStart = true,
                onClick = onPageClick
            )
            Spacer(modifier = Modifier.width(spacerWidth))
            CloseButton(onCloseClick)
        } else {
            CloseButton(onCloseClick)
            Spacer(modifier = Modifier.width(spacerWidth))
            PageChevronButton(
                pageNumber = pageNumber,
                textRes = textRes,
                isStart = false,
                onClick = onPageClick
            )
        }
    }
}

@Composable
private fun CloseButton(onClick: () -> Unit) {
    val colors = LocalLitresReaderColors.current

    // The shape is rounded on every corner, unlike the notched shape of the page button.
    Surface(
        modifier = Modifier
            .size(buttonSize)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        color = colors.primary
    ) {
        // The padding applies on each side inside the 30dp surface. That leaves 30 − 2×12 = 6dp
        // for the icon.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.padding(contentPadding)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.reader_close),
                tint = colors.background
            )
        }
    }
}

@Composable
private fun PageChevronButton(
    pageNumber: Int,
    textRes: Int,
    isStart: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalLitresReaderColors.current
    // A page number of 0 shows the generic directional text. Any other value, for example 5, is
    // formatted into the page-number string.
    val pageText = if (pageNumber == 0) stringResource(textRes) else stringResource(R.string.reader_go_to_page_number, pageNumber)
    // Keyed on isStart, so the shape is rebuilt only when the side changes. The start button gets
    // the mirrored notch.
    val notchShape = remember(isStart) {
        NotchedCornerShape(
            notchSize = chevronPadding,
            cornerRadius = 8.dp,
            mirrored = isStart
        )
    }

    // Only the height is fixed, so the width follows the label's length.
    Surface(
        modifier = Modifier
            .height(buttonSize)
            .clickable(onClick = onClick),
        shape = notchShape,
        color = colors.primary
    ) {
        ReferenceChevronButton(
            colors = colors,
            isStart = isStart,
            text = pageText
        )
    }
}

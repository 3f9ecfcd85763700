/*
 * Draws a fixed-size top-bar button with two stacked layers: a coloured action button and, above
 * it, a download progress overlay. Each layer reads its own nullable Compose State and draws
 * nothing while that value is null. BuyButtonLayout gets a view model from Koin for the given book
 * id, splits its state flow into one State for the action and one for the download, and sends
 * clicks to the model. The overlay copies each download value into local state from a coroutine.
 * The sign of the percent then picks a determinate or an indeterminate bar.
 */
package ru.calvovel.android.readerbutton.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.readerbutton.model.ActionButton
import ru.calvovel.android.readerbutton.model.ButtonColor
import ru.calvovel.android.readerbutton.model.DownloadBookButton

/**
 * The action is set and the download is null, so only the orange action button is drawn.
 */
@Preview
@Composable
fun ButtonPreview() {
    val actionButton = remember {
        mutableStateOf<ActionButton?>(
            ActionButton.BuyActionButton(
                title = "Купить",
                buttonColor = ButtonColor.ORANGE,
            ),
        )
    }
    val downloadButton = remember { mutableStateOf<DownloadBookButton?>(null) }

    BuyButton(
        action = actionButton,
        downloadState = downloadButton,
        onClick = { },
    )
}


/**
 * The download is at 30 percent and there is no action, so only the overlay shows, with a bar
 * filled to 0.3.
 */
@Preview
@Composable
fun ButtonDownloadPreview() {
    val actionButton = remember { mutableStateOf<ActionButton?>(null) }
    val downloadButton = remember { mutableStateOf(DownloadBookButton(30)) }

    BuyButton(
        action = actionButton,
        downloadState = downloadButton,
        onClick = { },
    )
}

/**
 * A percent of -1 sets the indeterminate flag, so the overlay shows the animated bar without a
 * progress value.
 */
@Preview
@Composable
fun ButtonDownloadIndeterminatePreview() {
    val actionButton = remember { mutableStateOf<ActionButton?>(null) }
    val downloadButton = remember { mutableStateOf(DownloadBookButton(-1)) }

    BuyButton(
        action = actionButton,
        downloadState = downloadButton,
        onClick = { },
    )
}

@Composable
fun BuyButton(
    action: State<ActionButton?>,
    downloadState: State<DownloadBookButton?>,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    onClick: () -> Unit,
) {
    // Both layers fill the same box. The overlay is composed second and raised with zIndex, so it
    // covers the action button while a download is active.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .testTag("TOP_APP_BAR_BUY_BUTTON_TAG")
            .width(150.dp)
            .height(36.dp)
            .padding(horizontal = 10.dp),
    ) {
        ActionButtonContent(action, Modifier.fillMaxSize(), color, onClick)
        DownloadProgressContent(downloadState, Modifier.fillMaxSize())
    }
}

@Composable
fun BuyButtonLayout(
    bookId: Long,
    model: BuyButtonViewModel = koinViewModel { parametersOf(bookId) },
) {
    // Both States start as null until the model's state emits, so neither layer is drawn before
    // the first value.
    val actionButton = model.state.map { it.actionButton }.collectAsStateWithLifecycle(null)
    val downloadState = model.state.map { it.downloadButton }.collectAsStateWithLifecycle(null)

    BuyButton(actionButton, downloadState, onClick = model::onClick)
}

@Composable
fun BoxScope.ActionButtonContent(
    action: State<ActionButton?>,
    modifier: Modifier,
    color: Color,
    onClick: () -> Unit,
) {
    // When the action is null, no Button is composed and the action layer stays empty.
    action.value?.let {
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = it.actionButtonBackground(),
            ),
            modifier = modifier.align(Alignment.CenterStart),
            contentPadding = PaddingValues(0.dp),
            shape = RoundedCornerShape(4.dp),
            content = ActionButtonContentLambda(it, color),
        )
    }
}

/**
 * This when has no else branch, so adding a ButtonColor constant will not compile until it is
 * mapped here.
 */
@Composable
private fun ActionButton.actionButtonBackground(): Color =
    when (buttonColor) {
        ButtonColor.ORANGE -> LitresColors.Orange100
        ButtonColor.GREEN -> LitresColors.BrandGreen
        ButtonColor.GRAY -> LitresColors.SatGray180
        ButtonColor.PURPLE -> LitresColors.Violet100
        ButtonColor.DARK_ORCHID -> LitresColors.VioletDark80
    }

@Composable
fun DownloadProgressContent(
    state: State<DownloadBookButton?>,
    modifier: Modifier
) {
    // These local mirrors of the download value are written only by the collector below.
    // Recomposition follows from those writes.
    val container = remember { mutableStateOf(false) }
    val progress = remember { mutableFloatStateOf(0F) }
    val indeterminate = remember { mutableStateOf(false) }

    // The Unit key starts the collector once. snapshotFlow re-reads state.value whenever it
    // changes, so new values arrive without restarting the effect.
    LaunchedEffect(key1 = Unit) {
        snapshotFlow(state::value).collectLatest { value ->
            container.value = value != null
            // A percent of 30 gives 0.3 and null gives 0. A percent of -1 gives -0.01, but that
            // value goes unused because the indeterminate branch is taken.
            progress.floatValue = (value?.percent ?: 0) / 100F
            // a negative progress marks a download of unknown length
            indeterminate.value = value != null && value.percent < 0
        }
    }

    // With no download the overlay returns before composing anything, which leaves the action
    // button visible and clickable.
    if (!container.value) return

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .zIndex(1F)
            .background(LitresColors.SatGray180, RoundedCornerShape(4.dp)),
    ) {
        if (indeterminate.value) {
            LitresProgress()
        } else {
            // The lambda is remembered, so the same instance is passed on each recomposition. The
            // float is read only when the indicator invokes it.
            LitresProgress(progress = remember { { progress.floatValue } })
        }
    }
}

@Composable
private fun BoxScope.LitresProgress(
    progress: (() -> Float)? = null
) {
    // This modifier is shared by both indicator variants. It centres the bar and insets it 16dp
    // from each side.
    val divider = Modifier
        .fillMaxWidth()
        .align(Alignment.Center)
        .padding(horizontal = 16.dp)

    // A null progress selects the indeterminate indicator overload.
    if (progress == null) {
        LinearProgressIndicator(
            modifier = divider,
            color = LitresColors.Orange100,
            trackColor = LitresColors.Orange20,
            gapSize = (-5).dp,
        )
    } else {
        // The empty drawStopIndicator lambda draws no stop marker at the end of the track.
        LinearProgressIndicator(
            progress = progress,
            modifier = divider,
            color = LitresColors.Orange100,
            trackColor = LitresColors.Orange20,
            gapSize = (-5).dp,
            drawStopIndicator = {},
        )
    }
}

package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentGray4

/**
 * Component that displays different states of download
 *
 * @param state download status.
 * @param downloadPercent download progress shown by the progress indicator.
 * @param color color of the button.
 * @param showDelete indicates whether the delete icon should be displayed for [DownloadState.Downloaded] status
 * @param onClick called when the button is clicked.
 * @param size size of the button.
 * @param enabled button enabled or not.
 * @param contentDescription the text used by accessibility services to describe what this button represents.
 */
@Composable
fun DownloadButton(
    state: DownloadState = DownloadState.NotDownloaded,
    downloadPercent: State<Float>,
    color: Color,
    showDelete: Boolean = false,
    onClick: () -> Unit,
    size: Dp = 24.dp,
    enabled: Boolean = true,
    contentDescription: String?,
) {
    // Test tags are matched by UI tests; renaming them breaks those lookups.
    Box(modifier = Modifier.testTag("DOWNLOAD_BTN_ROOT_TAG"), contentAlignment = Alignment.Center) {
        when (state) {
            DownloadState.Downloaded -> {
                // The delete icon is clickable; the plain confirmed icon below takes no clicks, so
                // onClick never fires for a downloaded item unless showDelete is set.
                if (showDelete) {
                    ClickableIcon(
                        modifier = Modifier.size(size).testTag("DOWNLOAD_BTN_DELETE_ICON_TAG"),
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_delete_content),
                        contentDescription = contentDescription,
                        tint = color,
                        enabled = enabled,
                        onClick = onClick,
                    )
                } else {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_confirmed),
                        contentDescription = contentDescription,
                        modifier = Modifier.size(size),
                        tint = color,
                    )
                }
            }

            is DownloadState.Downloading -> {
                // Progress is read inside a lambda, so changes to downloadPercent are picked up
                // when the indicator draws instead of recomposing the whole button.
                CircularProgressIndicator(
                    progress = { downloadPercent.value },
                    modifier = Modifier
                        .size(size)
                        .testTag("DOWNLOAD_BTN_PROGRESS_INDICATOR_TAG"),
                    color = MaterialTheme.colorScheme.contentGray1,
                    strokeWidth = size / 10,
                    trackColor = MaterialTheme.colorScheme.contentGray4,
                    strokeCap = StrokeCap.Round,
                )

                // Drawn after the indicator inside the centered Box, so this stop icon sits on top
                // in the middle at a third of the button size, and it alone takes clicks while
                // downloading.
                ClickableIcon(
                    modifier = Modifier.size(size / 3),
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_rectangle_small),
                    contentDescription = contentDescription,
                    tint = color,
                    enabled = enabled,
                    onClick = onClick,
                )
            }

            DownloadState.NotDownloaded -> {
                // Sized like the other states, so the button keeps the same size across states.
                ClickableIcon(
                    modifier = Modifier.size(size).testTag("DOWNLOAD_BTN_DOWNLOAD_ICON_TAG"),
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_download),
                    contentDescription = contentDescription,
                    tint = color,
                    enabled = enabled,
                    onClick = onClick,
                )
            }
        }
    }
}

@Composable
@Preview
internal fun DownloadButtonPreview() {
    val progress = remember { mutableFloatStateOf(0f) }
    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(key1 = Unit) {
        coroutineScope.launch {
            // The loop adds 0.1f per step, so the value reaches 1f after ten steps; this check
            // skips the run once the progress is already full.
            if(progress.floatValue >= 1f) return@launch
            repeat(10) {
                delay(1000)
                // Each tick adds 0.1f, giving 0.1f, 0.2f, ... 1f over ten seconds; the indicator
                // reads this value directly as its progress.
                progress.floatValue += 0.1f
            }
        }
    }

    DownloadButton(
        state = DownloadState.Downloading(progress.floatValue),
        downloadPercent = progress,
        color = LitresColors.SatGray10,
        showDelete = false,
        onClick = { },
        size = 100.dp,
        contentDescription = null,
    )
}

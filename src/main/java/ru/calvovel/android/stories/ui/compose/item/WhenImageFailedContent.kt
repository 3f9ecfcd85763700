/*
 * Shows a retry screen when a story image fails: a square touch area passes raw touches to the
 * story's listener, and a centered white refresh icon calls onRetry.
 */
package ru.calvovel.android.stories.ui.compose.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.stories.R

/**
 * The opt-in is needed because pointerInteropFilter is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun WhenImageFailed(
    modifier: Modifier = Modifier,
    touchListener: StoryImageOnTouchListener,
    onRetry: () -> Unit
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        // Height uses maxWidth from the outer constraints, so the box is square: a width of 360 dp
        // gives 360 by 360 dp. Raw MotionEvents reach the listener even when no image is shown.
        Box(
            modifier = Modifier
                .size(width = maxWidth, height = maxWidth)
                .pointerInteropFilter(
                    onTouchEvent = touchListener
                )
        ) {
            // The test tag lets UI tests find this icon.
            ClickableIcon(
                Modifier
                    .testTag("STORIES_LAYOUT_UPDATE_SCREEN_IMAGE_TAG").size(80.dp)
                    .align(Alignment.Center),
                ImageVector.vectorResource(id = R.drawable.ic_refresh_white),
                stringResource(ru.calvovel.android.strings.R.string.action_refresh),
                Color.White,
                50.dp,
                Color.White,
                onClick = onRetry
            )
        }
    }
}

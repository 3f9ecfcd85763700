/*
 * Shows a full-screen, centered error state for the reviews screen: the icon and texts from
 * ErrorBody, then a short primary retry button that calls onReloadClick. Vertical drags anywhere
 * in the column are passed to the caller as app bar expansion changes.
 */
package ru.calvovel.android.sequence.ui.reviews.layout

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R.string as rstring

@Composable
fun SequenceReviewsErrorLayout(
    onReloadClick: () -> Unit,
    onAppBarExpandedStateChange: (isExpanded: Boolean) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .pointerInput(Unit) {
                // Fires for every drag event, not once per gesture: a downward move (positive
                // vertDrag) reports true, while an upward move or zero reports false, so one
                // gesture can toggle the app bar several times.
                detectVerticalDragGestures(
                    onVerticalDrag = { _, vertDrag ->
                        onAppBarExpandedStateChange(vertDrag > 0)
                    }
                )
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ErrorBody()
        LitresSpacer(8.dp)
        // LocalButtonShortState is set to true only inside this block, so it reaches just the
        // retry button.
        CompositionLocalProvider(
            LocalButtonShortState provides true
        ) {
            LitresButton(
                type = ButtonType.Primary(),
                text = stringResource(id = rstring.try_again),
                onClick = onReloadClick
            )
        }
    }
}

/**
 * Stacks the error icon, a title and a detail message in one horizontally centered column; it has
 * no parameters and takes all content from resources.
 */
@Composable
fun ErrorBody() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The null content description marks the icon as decorative, so the text below carries the
        // meaning for accessibility services.
        Icon(
            painter = painterResource(id = ru.calvovel.android.commons.R.drawable.ic_error),
            contentDescription = null
        )
        LitresSpacer(12.dp)
        Text(
            text = stringResource(id = rstring.error),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
        LitresSpacer(8.dp)
        // The detail message uses the on-secondary content color, setting it apart from the
        // primary-colored title above.
        Text(
            text = stringResource(id = rstring.error_data_load),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.getContentOnSecondary()
        )
    }
}

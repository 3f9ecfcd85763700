/*
 * Shows a full-screen error state: an error icon, a title, a line about the failed data load and a
 * short retry button, all stacked and centered. The screen keeps no state of its own. It only
 * reads resources and theme colors, and the retry click goes straight to the onReloadClick
 * callback of the callbacks object the caller supplies.
 */
package ru.calvovel.android.sequence.ui.reviews.reply.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.sequence.R
import ru.calvovel.android.sequence.ui.reviews.reply.WriteReplyForCommentPageCallbacks

/**
 * Full screen with error message
 */
@Composable
fun WriteReplyForCommentErrorLayout(pageCallbacks: WriteReplyForCommentPageCallbacks) {
    // fillMaxSize together with centered arrangement and alignment places the whole stack in the
    // middle of the space the parent gives it, on both axes.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative for accessibility, so screen
        // readers rely on the title text below it.
        Icon(
            painter = painterResource(id = R.drawable.ic_error),
            contentDescription = null
        )
        LitresSpacer(12.dp)
        Text(
            text = stringResource(id = R.string.error),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary
        )
        LitresSpacer(8.dp)
        // The detail line uses contentOnSecondary, which sets it apart in color from the title
        // drawn with contentPrimary.
        Text(
            text = stringResource(id = R.string.error_data_load),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentOnSecondary
        )
        // The 16 dp gap is the widest on the screen and separates the text block from the action
        // button.
        LitresSpacer(16.dp)
        // The true value for LocalButtonShortState reaches only the composables inside this block,
        // so just the retry button is drawn in short mode.
        CompositionLocalProvider(LocalButtonShortState provides true) {
            errorButtonContent(pageCallbacks)
        }
    }
}

/**
 * Short retry button of the error screen; a click asks the page to load the review again.
 */
@Composable
private fun errorButtonContent(pageCallbacks: WriteReplyForCommentPageCallbacks) {
    // The callback is passed as it is, so a click calls pageCallbacks.onReloadClick directly. The
    // label comes from the R class of a separate strings module, not from this module's R.
    LitresButton(
        size = ButtonSize.S,
        text = stringResource(id = ru.calvovel.android.strings.R.string.retry),
        onClick = pageCallbacks.onReloadClick
    )
}

/*
 * Shows a centered error screen for the reply page: an error icon, a title, a data-load message
 * and a retry button, separated by 12, 8 and 16 dp spacers. Its only input is the page callbacks,
 * so any reload logic belongs to the caller through onReloadClick.
 */
package ru.calvovel.android.reviews.ui.compose.reply.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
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
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.localButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentPageCallbacks

@Composable
fun WriteReplyForCommentErrorLayout(
    pageCallbacks: WriteReplyForCommentPageCallbacks
) {
    // fillMaxSize together with the centered arrangement and alignment puts the whole group in the
    // middle of the available space on both axes.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_error),
            contentDescription = null
        )

        LitresSpacer(12.dp)

        Text(
            text = stringResource(id = ru.calvovel.android.strings.R.string.error),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.bodyL
        )

        LitresSpacer(8.dp)

        // This message uses the on-secondary content color, unlike the title above, which uses the
        // primary content color.
        Text(
            text = stringResource(id = ru.calvovel.android.strings.R.string.error_data_load),
            color = MaterialTheme.colorScheme.getContentOnSecondary(),
            style = LitresTextStyles.bodyL
        )

        LitresSpacer(16.dp)

        // The provider sets localButtonShortState to true only for the content inside it, so only
        // this button sees that value.
        CompositionLocalProvider(
            localButtonShortState provides true,
        ) {
            // The wrapContent modifiers size the button to its own content instead of stretching
            // it. Pressing it calls pageCallbacks.onReloadClick directly.
            LitresButton(
                size = ButtonSize.S,
                text = stringResource(id = ru.calvovel.android.strings.R.string.retry),
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                onClick = pageCallbacks.onReloadClick
            )
        }
    }
}

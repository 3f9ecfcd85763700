/*
 * Renders a centered error block: an icon, a fixed "error" heading, a message picked by the error
 * type, and a short retry button. The caller controls size and placement through modifier and
 * handles retry through onRetryClick. The composable holds no state, so what it shows depends only
 * on its three parameters. The two previews render it once for each error type inside LitresTheme.
 */
package ru.calvovel.android.commons.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * modifier has no default value, so every caller must pass one, even a plain Modifier.
 */
@Composable
fun CommonErrorState(
    modifier: Modifier,
    errorType: CommonErrorStateType,
    onRetryClick: () -> Unit
) {
    // Vertical centering only shows when the modifier gives the column more height than its
    // children need, for example with fillMaxSize.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon uses the heading string as its accessibility description.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_empty_state_message_48),
            contentDescription = stringResource(id = R.string.error),
            tint = MaterialTheme.colorScheme.contentGray4
        )

        LitresSpacer(10.dp)

        Text(
            text = stringResource(id = R.string.error),
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.bodyL,
        )

        LitresSpacer(10.dp)

        Text(
            text = stringResource(
                id = when (errorType) {
                    CommonErrorStateType.NoNetworkError -> R.string.error_no_connection
                    CommonErrorStateType.DataLoadError -> R.string.error_data_load
                }
            ),
            color = MaterialTheme.colorScheme.contentOnSecondary,
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.bodyL,
        )

        LitresSpacer(16.dp)

        // The provided true applies only inside this block, so only the retry button sees it, and
        // the rest of the column keeps whatever value was provided above.
        CompositionLocalProvider(LocalButtonShortState provides true) {
            LitresButton(
                text = stringResource(id = R.string.retry),
                onClick = onRetryClick
            )
        }
    }
}

/**
 * Previews pass a plain Modifier, so the column just wraps its content and centering has no
 * visible effect.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun CommonErrorStateNoNetworkPreview() {
    LitresTheme {
        CommonErrorState(
            modifier = Modifier,
            errorType = CommonErrorStateType.NoNetworkError,
            onRetryClick = {}
        )
    }
}

/**
 * Same setup as the preview above, but it exercises the DataLoadError message branch.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun CommonErrorStateDataLoadErrorPreview() {
    LitresTheme {
        CommonErrorState(
            modifier = Modifier,
            errorType = CommonErrorStateType.DataLoadError,
            onRetryClick = {}
        )
    }
}

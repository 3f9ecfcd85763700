/*
 * Shows a centered error block with an icon, a title, a description and an optional retry button.
 * CommonErrorState takes explicit texts first and falls back to string resources chosen by
 * CommonErrorStateType. DescriptiveErrorState routes caller texts through it, and the two previews
 * render each error type with a no-op retry handler.
 */
package ru.calvovel.android.design.compose.components

import android.content.res.Configuration.UI_MODE_NIGHT_NO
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R as StringsR

@Composable
public fun CommonErrorState(
    modifier: Modifier,
    errorType: CommonErrorStateType,
    function: (() -> Unit)? = null,
    title: String? = null,
    description: String? = null
) {

    // Any non-null title is shown exactly as given, including an empty one. Only null falls back
    // to the generic error string.
    val titleText = if (title != null) {
        title
    } else {
        stringResource(StringsR.string.error)
    }

    val descriptionText = if (description != null) {
        description
    } else {
        // As an expression, this when must cover every CommonErrorStateType, so adding a type
        // forces a new branch here. NoNetworkError maps to the no-connection text and
        // DataLoadError to the data-load text.
        when (errorType) {
            CommonErrorStateType.NoNetworkError -> stringResource(StringsR.string.error_no_connection)
            CommonErrorStateType.DataLoadError -> stringResource(StringsR.string.error_data_load)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon and its content description are the same for both error types and do not follow
        // a custom title.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_empty_state_message_48),
            contentDescription = stringResource(StringsR.string.error),
            tint = MaterialTheme.colorScheme.contentGray4,
        )
        LitresSpacer(10.dp)
        // Only the description sets TextAlign.Center, so a title that wraps onto several lines
        // keeps the default alignment.
        Text(
            text = titleText,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
        LitresSpacer(10.dp)
        Text(
            text = descriptionText,
            color = MaterialTheme.colorScheme.contentOnSecondary,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyL
        )
        // The lambda is the retry button's click handler; with null, neither the button nor the
        // 16.dp spacer is shown. The button sees localButtonShortState as true.
        if (function != null) {
            LitresSpacer(16.dp)
            // The provider wraps only the button, so the true value does not reach the rest of the
            // column.
            CompositionLocalProvider(
                value = localButtonShortState provides true
            ){
                LitresButton(text = stringResource(StringsR.string.retry), onClick = function)
            }
        }
    }
}

@Composable
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_NO)
public fun CommonErrorStateNoNetworkPreview() {
    PreviewLitresTheme {
        // The third argument is positional and fills function, so the preview shows the retry
        // button.
        CommonErrorState(
            modifier = Modifier,
            errorType = CommonErrorStateType.NoNetworkError,
            {}
        )
    }
}

@Composable
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_NO)
public fun CommonErrorStateDataLoadErrorPreview() {
    PreviewLitresTheme {
        CommonErrorState(
            modifier = Modifier,
            errorType = CommonErrorStateType.DataLoadError,
            {}
        )
    }
}

@Composable
public fun DescriptiveErrorState(
    modifier: Modifier = Modifier,
    errorTitleText: String,
    errorDescriptionText: String,
) {
    // Both texts are always passed, so the DataLoadError type never chooses any wording. Because
    // no function is given, this state never shows a retry button.
    CommonErrorState(
        modifier =  modifier,
        errorType = CommonErrorStateType.DataLoadError,
        title = errorTitleText,
        description = errorDescriptionText,
    )
}

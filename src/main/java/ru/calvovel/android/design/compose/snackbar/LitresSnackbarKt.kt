/*
 * Draws a styled Material snackbar and wraps snackbar content in a swipe-to-dismiss box.
 * LitresSnackbar lays out an optional icon, a message of at most two lines and an optional text
 * button in one row, with a background colour chosen by the error flag. LitresSwipeSnackbarState
 * ties the swipe state to a SnackbarHostState, so swiping the content dismisses whatever snackbar
 * that host is showing. The preview renders a non-error snackbar with an icon and an action.
 */
package ru.calvovel.android.design.compose.snackbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.LitresColors

/**
 * The long message exercises the two-line limit and the ellipsis.
 */
@Preview
@Composable
public fun LitresSnackBarPreview() {
    LitresSnackbar(
        message = "Very long long-long-long long-long-long text for snack bar ",
        icon = R.drawable.ic_close_outline,
        isError = false,
        action = {} to "Закрыть"
    )
}

@Composable
public fun LitresSnackbar(
    message: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    isError: Boolean = false,
    textColor: Color = LitresColors.SatGray5,
    action: Pair<() -> Unit, String>? = null
) {
    // The padding is chained after the caller's modifier, so it adds 12dp per side on top of any
    // caller padding. The tag is fixed, so tests find every snackbar by the same tag.
    Snackbar(
        modifier = modifier.padding(horizontal = 12.dp).testTag("LITRES_ROOT_CONTAINER_TAG_SNACK_BAR_ROOT_TAG"),
        containerColor = if (isError) LitresColors.Red100 else LitresColors.SatGray180
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            icon?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp).size(24.dp)
                )
            }
            // weight(1f) gives the message only the width left after the icon and button, so a
            // long button label shrinks the message instead.
            Text(
                text = message,
                color = textColor,
                modifier = Modifier.weight(1f),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The pair's first value is the click handler and its second is the button label. A
            // null action shows no button.
            action?.let { (onClick, label) ->
                TextButton(onClick = onClick) {
                    Text(text = label)
                }
            }
        }
    }
}

@Composable
public fun LitresSwipeSnackbarState(
    state: SnackbarHostState,
    modifier: Modifier = Modifier,
    swipeState: SwipeToDismissBoxState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            // A swipe away from the resting position dismisses the current snackbar
            if (value != SwipeToDismissBoxValue.Settled) {
                // currentSnackbarData is null when nothing is shown, so a swipe then does nothing.
                // The lambda always returns true, so the box always accepts the new value.
                state.currentSnackbarData?.dismiss()
            }
            true
        }
    ),
    dismissContent: @Composable RowScope.() -> Unit
) {
    // The empty background means nothing is drawn behind the content as it slides away.
    SwipeToDismissBox(
        state = swipeState,
        backgroundContent = {},
        modifier = modifier,
        content = dismissContent
    )
}

/*
 * Draws a snackbar's single row from the constructor values: an optional vector icon, the message
 * text, and an optional text button for the action.
 */
package app.compose.lambdas3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Content row of a snackbar: an optional icon, the [text] and an optional action button.
 */
class SnackbarContentLambda(
    val iconResId: Int?,
    val text: String,
    val textColor: Color,
    val action: Pair<() -> Unit, String>?,
) {

    /**
     * Calling an instance emits a full-width Row whose height wraps its content, with children
     * centered vertically.
     */
    @Composable
    operator fun invoke() =
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and its 8dp spacer appear together, so with a null iconResId the text
            // starts with no leading gap.
            if (iconResId != null) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = iconResId),
                    contentDescription = null,
                )

                LitresSpacer(8.dp)
            }

            // weight(1f) gives the text all width left over by the icon and button, so long
            // messages wrap (up to 6 lines) instead of pushing the button out.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .testTag("LITRES_ROOT_CONTAINER_TAG_SNACK_BAR_TEXT_TAG"),
                text = text,
                color = textColor,
                maxLines = 6,
                style = LitresTextStyles.bodyM,
            )

            // The pair's first value is the click handler and the second is the button label; null
            // omits both the spacer and the button.
            if (action != null) {
                LitresSpacer(8.dp)

                TextButton(onClick = action.first) {
                    Text(
                        text = action.second,
                        color = LitresColors.Blue60,
                        style = LitresTextStyles.bodyM,
                    )
                }
            }
        }
}

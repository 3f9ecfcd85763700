/*
 * Lays out a left-aligned column offering a free book: a title, a subtitle, a select button and a
 * line showing how many books remain available. The gaps between items are fixed at 4, 12 and 4
 * dp. The caller owns both the click handling, through onSelectClick, and the count value. Nothing
 * is remembered here, so the block redraws purely from its parameters.
 */
package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun ChooseFreeBookBlock(
    title: String,
    subtitle: String,
    availableBooksCount: Int,
    onSelectClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = LitresTextStyles.title3
        )
        LitresSpacer(4.dp)
        Text(
            text = subtitle,
            style = LitresTextStyles.bodyM
        )
        LitresSpacer(12.dp)
        LitresButton(
            type = ButtonType.Primary(false),
            size = ButtonSize.M,
            text = stringResource(R.string.belverex_management_use_your_belverex_select),
            onClick = onSelectClick
        )
        LitresSpacer(4.dp)
        val availableBooksText = stringResource(R.string.belverex_management_use_your_belverex_available_books)
        // Only the appended count gets the accent orange colour, while the label keeps the plain
        // body style. For example, a count of 2 renders as the label followed by an orange " 2".
        val count = buildAnnotatedString {
            append(availableBooksText)
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.accentOrangeContent,
                    fontStyle = LitresTextStyles.bodyL.fontStyle
                )
            ) {
                // The leading space separates the number from the label. A zero or negative count
                // is printed exactly as given.
                append(" $availableBooksCount")
            }
        }
        Text(
            text = count,
            style = LitresTextStyles.bodyM
        )
    }
}

@Preview
@Composable
fun ChooseFreeBookBlockPreview() {
    // Surface supplies a themed background and content colour, so the preview renders as it would
    // on a real screen.
    Surface {
        ChooseFreeBookBlock(
            title = "Бесплатная книга по подписке",
            subtitle = "Совсем скоро",
            availableBooksCount = 2,
            onSelectClick = {}
        )
    }
}

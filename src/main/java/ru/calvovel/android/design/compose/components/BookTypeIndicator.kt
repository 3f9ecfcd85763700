/*
 * Draws a small badge describing a book's type. The entry composable first turns the indicator
 * style into a pair of colors: one for the background and one for the content. It then picks one
 * of four layout helpers based on the BookTypeUiModel subtype. Each helper gets the same two
 * colors: the content color tints the icon and text, and the background color is painted only
 * behind the icon or the icon-plus-inner-text group. The helpers read drawable and string resource
 * ids from the model, and most nodes carry test tags that identify which variant was drawn.
 */
package ru.calvovel.android.design.compose.components

import ru.calvovel.android.design.modifier.roundedBackground
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getBackgroundAccentNew
import ru.calvovel.android.design.compose.color.getContentGray6
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.components.models.BookTypeUiModel
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun BookTypeIndicator(bookType: BookTypeUiModel, bookFormatIndicatorType: BookFormatIndicatorType) {
    // This when is used as a value, so it must cover every BookFormatIndicatorType. Adding a new
    // style therefore fails to compile until a color pair is chosen for it here. The pair is
    // destructured into background and content colors.
    val (backgroundColor, textColor) = when (bookFormatIndicatorType) {
        BookFormatIndicatorType.Regular -> {
            MaterialTheme.colorScheme.getBackgroundAccentNew() to MaterialTheme.colorScheme.getContentGray6()
        }

        BookFormatIndicatorType.Transparent -> {
            // The background is the content color at 10% alpha, so the badge is a faint wash of
            // its own icon and text color.
            MaterialTheme.colorScheme.getContentOnAccent().copy(alpha = .1f) to MaterialTheme.colorScheme.getContentOnAccent()
        }
    }

    // Each BookTypeUiModel subtype goes to its own helper, and every helper is given the same
    // color pair chosen above.
    Box(
        modifier = Modifier.testTag("BOOK_TYPE_INDICATOR_SCREEN_ROOT_TAG"),
        contentAlignment = Alignment.TopStart,
        content = {
            when (bookType) {
                is BookTypeUiModel.IconWithInnerText -> typeIconWithInnerText(
                    bookType,
                    backgroundColor,
                    textColor
                )

                is BookTypeUiModel.IconWithOuterText -> typeIconWithOuterText(
                    bookType,
                    backgroundColor,
                    textColor
                )

                is BookTypeUiModel.OnlyIcon -> typeWithOnlyIcon(bookType, backgroundColor, textColor)
                is BookTypeUiModel.IconWithInnerAndOuterText -> typeIconWithInnerAndOuterText(
                    bookType,
                    backgroundColor,
                    textColor
                )
            }
        }
    )
}

/**
 * Puts the icon and inner text inside a colored group, then a 4dp gap, then the outer text outside
 * the colored area in the same content color. Only the inner text is limited to one line with an
 * ellipsis, so a long outer text may wrap onto more lines.
 */
@Composable
fun typeIconWithInnerAndOuterText(
    text: BookTypeUiModel.IconWithInnerAndOuterText,
    backgroundColor: Color,
    textColor: Color,
) {
    // The outer Row has neither background nor test tag; only the inner Row is colored. In the
    // inner Row, padding is applied after the 20dp height. That leaves 20 − 2×2 = 16dp of vertical
    // space for the 12dp icon and one line of caption text.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Row(
                modifier = roundedBackground(
                        32f,
                        Modifier
                            .testTag("BOOK_TYPE_INDICATOR_SCREEN_WITH_INNER_AND_OUTER_TEXT_TAG")
                            .height(20.dp),
                        backgroundColor
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Icon(
                        painter = painterResource(text.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(12.dp)
                            .testTag("BOOK_TYPE_INDICATOR_SCREEN_INNER_AND_OUTER_ICON_TAG"),
                        tint = textColor,
                    )

                    LitresSpacer(4.dp)

                    Text(
                        text = stringResource(text.innerText),
                        modifier = Modifier.testTag("BOOK_TYPE_INDICATOR_SCREEN_INNER_TEXT_TAG"),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LitresTextStyles.captureS
                    )
                }
            )

            LitresSpacer(4.dp)

            Text(
                text = stringResource(text.outerText),
                modifier = Modifier.testTag("BOOK_TYPE_INDICATOR_SCREEN_OUTER_TEXT_TAG"),
                color = textColor,
                style = LitresTextStyles.captureS
            )
        }
    )
}

@Composable
fun typeIconWithInnerText(
    text: BookTypeUiModel.IconWithInnerText,
    backgroundColor: Color,
    textColor: Color,
) {
    // Builds the same colored group as the inner part of the inner-and-outer variant, but with
    // nothing after it. Padding comes after the fixed 20dp height, so 6dp on each side and 2dp top
    // and bottom are taken from the colored area rather than added around it.
    Row(
        modifier = roundedBackground(
                32f,
                Modifier
                    .testTag("BOOK_TYPE_INDICATOR_SCREEN_WITH_INNER_TEXT_TAG")
                    .height(20.dp),
                backgroundColor
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Icon(
                painter = painterResource(text.icon),
                contentDescription = null,
                modifier = Modifier
                    .testTag("BOOK_TYPE_INDICATOR_SCREEN_INNER_ICON_TAG")
                    .size(12.dp),
                tint = textColor,
            )

            LitresSpacer(4.dp)

            Text(
                text = stringResource(text.text),
                modifier = Modifier.testTag("BOOK_TYPE_INDICATOR_SCREEN_INNER_TEXT_TAG"),
                color = textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LitresTextStyles.captureS
            )
        }
    )
}

/**
 * The icon has no explicit size. Its height is fixed at 20dp, and 4dp vertical padding leaves 20 −
 * 8 = 12dp for the drawing, which matches the 12dp the inner-text variants set with size. Because
 * the padding comes after roundedBackground, the colored area spans the full padded box.
 */
@Composable
fun typeIconWithOuterText(
    text: BookTypeUiModel.IconWithOuterText,
    backgroundColor: Color,
    textColor: Color,
) {
    // Only the icon gets the background, so the text sits beside it on the plain parent surface.
    Row(
        modifier = Modifier.testTag("BOOK_TYPE_INDICATOR_SCREEN_WITH_OUTER_TEXT_TAG"),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Icon(
                painter = painterResource(text.icon),
                contentDescription = null,
                modifier = roundedBackground(
                        32f, Modifier
                            .testTag("BOOK_TYPE_INDICATOR_SCREEN_OUTER_ICON_TAG")
                            .height(20.dp), backgroundColor
                    )
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                tint = textColor,
            )

            LitresSpacer(4.dp)

            Text(
                text = stringResource(text.text),
                modifier = Modifier.testTag("BOOK_TYPE_INDICATOR_SCREEN_OUTER_TEXT_TAG"),
                color = textColor,
                style = LitresTextStyles.captureS
            )
        }
    )
}

/**
 * Draws the same colored icon box as the outer-text variant, with no label. textColor is used only
 * to tint the icon.
 */
@Composable
fun typeWithOnlyIcon(
    icon: BookTypeUiModel.OnlyIcon,
    backgroundColor: Color,
    textColor: Color,
) {
    Icon(
        painter = painterResource(icon.icon),
        contentDescription = null,
        modifier = roundedBackground(
                32f, Modifier
                    .testTag("BOOK_TYPE_INDICATOR_SCREEN_WITH_ONLY_ICON_TAG")
                    .height(20.dp), backgroundColor
            )
            .padding(horizontal = 6.dp, vertical = 4.dp),
        tint = textColor,
    )
}

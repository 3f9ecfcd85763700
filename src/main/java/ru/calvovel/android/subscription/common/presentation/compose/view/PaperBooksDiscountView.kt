/*
 * Renders a block about a paper-book discount, made of a text and a button that explains how to
 * use the discount. PaperBooksDiscountView passes a title and background to
 * SubscriptionManagementBlock and supplies PaperBooksDiscountBlock as its content. The background
 * defaults to the accent color of the current theme, and callers may override it.
 */
package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * The default background is worked out during composition from MaterialTheme, so it follows
 * whichever color scheme is active at the call site.
 */
@Composable
fun PaperBooksDiscountView(
    onHowToUseButtonClick: () -> Unit,
    backgroundColor: Color = getBackgroundAccent(colorScheme = MaterialTheme.colorScheme)
) {
    SubscriptionManagementBlock(
        title = stringResource(id = R.string.litres_subscription_info_view_paper_books_title),
        backgroundColor = backgroundColor,
        content = {
            PaperBooksDiscountBlock(
                onHowToUseButtonClick = onHowToUseButtonClick
            )
        }
    )
}

/**
 * The block's body: the discount text, then a small secondary button that explains how to use the
 * discount.
 */
@Composable
internal fun ColumnScope.PaperBooksDiscountBlock(onHowToUseButtonClick: () -> Unit) {
    // No spacer comes first, unlike the auto-renewal block, so this text starts right under the
    // title.
    Text(
        text = stringResource(R.string.wink_subscription_body_knigolov),
        style = LitresTextStyles.bodyM.copy(color = MaterialTheme.colorScheme.contentPrimary),
    )
    LitresSpacer(16.dp)
    // No loading flag is passed here, so this button never shows a loader.
    LitresButton(
        buttonType = ButtonType.Secondary,
        size = ButtonSize.S,
        text = stringResource(R.string.subscription_management_paper_books_discount_howtouse_button_text),
        onButtonClick = onHowToUseButtonClick,
    )
}

@Composable
@Preview(showBackground = true)
fun PaperBooksDiscountPreview() {
    // Unlike the auto-renewal previews, this one is wrapped in PreviewLitresTheme, so the theme
    // colors read inside the view come from that wrapper.
    PreviewLitresTheme {
        PaperBooksDiscountView(
            onHowToUseButtonClick = {

            }
        )
    }
}

/*
 * Renders a subscription-management block with a paper-book discount message, a tappable store
 * link and a secondary "how to use" button. The caller supplies both actions as callbacks, so the
 * view holds no state. Text parts are turned into one annotated string, and a click on that string
 * is resolved by the character offset it hits.
 */
package ru.calvovel.android.subscription.management.presentation.compose.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.core.utils.TextParts
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementBlock

/**
 * Lets design tooling draw the block with no-op callbacks, so taps do nothing here.
 */
@Preview(
    showBackground = true,
)
@Composable
fun PaperBooksDiscountPreview() {
    PaperBooksDiscountView(
        onChitaiGorodUrlClick = {},
        onHowToUseButtonClick = {},
    )
}

@Composable
fun PaperBooksDiscountView(
    onHowToUseButtonClick: () -> Unit,
    onChitaiGorodUrlClick: (String) -> Unit,
) = LitresSubscriptionManagementBlock(
    title = stringResource(id = R.string.subscription_management_paper_books_discount_title),
) {

    // The link target is fixed in code, and every click handled below reaches the caller through
    // onChitaiGorodUrlClick.
    val chitaiGorodLink = "https://www.chitai-gorod.ru/catalog/books-18030"
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Body text and link label are joined into one AnnotatedString, which is also what the
        // click handler later queries for annotations.
        val annotatedText = listOf(
            TextParts.Text(stringResource(id = R.string.subscription_management_paper_books_discount_body)),
            TextParts.Link(
                content = stringResource(id = R.string.subscription_period_paper_offer_chitai_gorod),
                url = chitaiGorodLink,
                onClick = onChitaiGorodUrlClick,
                false,
                color = getAccentBlueContent(MaterialTheme.colors).toArgb(),
            )
        ).toAnnotatedString()
        // A click at offset n asks for annotations spanning n to n; taps on plain body text find
        // none and are ignored.
        ClickableText(
            text = annotatedText,
            style = LitresTextStyles.bodyM.copy(color = getContentPrimary(MaterialTheme.colors)),
            onClick = { offset ->
                // Open the link annotated at the clicked position, if any
                annotatedText.getStringAnnotations(offset, offset)
                    .firstOrNull()
                    ?.let { onChitaiGorodUrlClick(it.item) }
            }
        )
        // Puts a 12 dp gap between the text and the button.
        LitresSpacer(12.dp)
        // A small secondary button that only forwards the tap to the caller.
        LitresButton(
            text = stringResource(
                id = R.string.subscription_management_paper_books_discount_howtouse_button_text
            ),
            size = ButtonSize.S,
            type = ButtonType.Secondary,
            onClick = onHowToUseButtonClick,
        )
    }
}

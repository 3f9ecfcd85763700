package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.strings.R

/**
 * The default background is read from the current MaterialTheme when the composable runs, so a
 * caller can override it per screen.
 */
@Composable
fun PaperBooksDiscountView(
    onHowToUseButtonClick: () -> Unit,
    backgroundColor: Color = getBackgroundAccent(colorScheme = MaterialTheme.colorScheme)
) {
    SubscriptionManagementBlock(
        title = stringResource(id = R.string.litres_subscription_info_view_paper_books_title),
        backgroundColor = backgroundColor,
        body = {
            PaperBooksDiscountBlock(
                onHowToUseButtonClick = onHowToUseButtonClick
            )
        }
    )
}

/**
 * Wrapped in PreviewLitresTheme so the default accent background resolves from the Litres colour
 * scheme.
 */
@Composable
@Preview(showBackground = true)
fun PaperBooksDiscountPreview() {
    PreviewLitresTheme {
        PaperBooksDiscountView(
            onHowToUseButtonClick = {

            }
        )
    }
}

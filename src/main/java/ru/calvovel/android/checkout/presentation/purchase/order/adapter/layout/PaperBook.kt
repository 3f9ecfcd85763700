/*
 * Renders the paper-book order info block: a pickup point section followed by a recipient section,
 * each drawn in its filled or empty form depending on whether its data is null. Empty forms show a
 * title with a text action, and filled forms show a title with a boxed change button. Every
 * callback reports an isEmpty flag so the caller knows which form was tapped; the recipient
 * callback also carries the current customer, or null when none is set. Both forms share
 * RetailOrderInfoContainer, so they look the same on the surface background.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.adapter.layout

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.presentation.model.RetailPickupPointOrderItemUiModel
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.contentOnAccentInverse
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.requestorder.domain.model.RetailCustomer

@Composable
fun RetailOrderInfoLayout(
    model: RetailPickupPointOrderItemUiModel?,
    customer: RetailCustomer?,
    onPickupPointClick: (isEmpty: Boolean) -> Unit,
    onCustomerInfoClick: (isEmpty: Boolean, customer: RetailCustomer?) -> Unit
){
    Column(modifier = Modifier
        .background(MaterialTheme.colorScheme.surface)
        .padding(16.dp)
    ) {
        // A null model picks the empty form, whose tap reports isEmpty = true; any non-null model
        // gets the change form instead.
        if (model == null) {
            EmptyPickupPointLayout(onPickupPointClick)
        } else {
            PickupPointLayout(model, onPickupPointClick)
        }
        // Fixed 16.dp gap between the pickup point section and the recipient section, kept in both
        // null and non-null cases.
        LitresSpacer(16.dp)

        if (customer == null) {
            EmptyCustomerLayout(onCustomerInfoClick)
        } else {
            CustomerLayout(customer, onCustomerInfoClick)
        }
    }

}

@Composable
private fun CustomerLayout(
    customer: RetailCustomer,
    onCustomerInfoClick: (isEmpty: Boolean, customer: RetailCustomer?) -> Unit
) {
    RetailOrderInfoContainer {
        TitleAndChangeButtonRow(stringResource(id = R.string.paperbook_recipient)) {
            // Reports false together with the customer currently shown, so the caller gets both
            // the state and the existing data.
            onCustomerInfoClick(false, customer)
        }
    }
}

@Composable
private fun EmptyCustomerLayout(
    onCustomerInfoClick: (isEmpty: Boolean, customer: RetailCustomer?) -> Unit
){
    val title = stringResource(id = R.string.paperbook_recipient)
    val actionTitle = stringResource(id = R.string.add_label).uppercase()

    // No customer exists in this branch, so null is passed alongside isEmpty = true.
    TitleAndAddButtonRow(title, actionTitle) { onCustomerInfoClick(true, null) }
}

@Composable
private fun EmptyPickupPointLayout(
    onPickupPointClick: (isEmpty: Boolean) -> Unit
) {
    val title = stringResource(id = R.string.paperbook_pickup)
    val actionTitle = stringResource(id = R.string.paperbook_choose_store).uppercase()

    // Mirrors the empty recipient row but with the store-choice label; the pickup callback takes
    // only the flag.
    TitleAndAddButtonRow(title, actionTitle) { onPickupPointClick(true) }
}

@Composable
private fun PickupPointLayout(
    model: RetailPickupPointOrderItemUiModel,
    onPickupPointClick: (isEmpty: Boolean) -> Unit
) {
    RetailOrderInfoContainer {
        TitleAndChangeButtonRow(stringResource(id = R.string.paperbook_pickup)) {
            onPickupPointClick(false)
        }
    }
}

@Composable
private fun RetailOrderInfoContainer(content: @Composable ColumnScope.() -> Unit){
    // The card colour follows the theme's lightness check: LightWhite on a light scheme, Blue190
    // otherwise, so it stands apart from the outer surface background.
    val bgColor = with(MaterialTheme.colorScheme) {
        if (this.isLight()) LitresColors.LightWhite else LitresColors.Blue190
    }

    // Background is applied before padding, so the rounded 4.dp fill covers the padded area; top
    // padding is 12.dp while the other sides are 16.dp.
    Column(
        modifier = Modifier
            .background(bgColor, RoundedCornerShape(4.dp))
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 16.dp),
        content = content
    )
}

@Composable
private fun TitleAndAddButtonRow(title: String, actionTitle: String, onClick: () -> Unit){
    // Empty rows wrap themselves in the container, whereas the change row relies on its caller to
    // do so.
    RetailOrderInfoContainer {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.contentPrimary,
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.subhead,
            )
            LitresWeightSpacer(16.dp, 1f)

            Text(
                text = actionTitle,
                modifier = Modifier.clickable { onClick() },
                color = MaterialTheme.colorScheme.contentOnAccentInverse,
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.capture
            )
        }
    }
}

@Composable
internal fun TitleAndChangeButtonRow(title: String, onClick: () -> Unit){
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Bold,
            style = LitresTextStyles.subhead,
        )
        LitresWeightSpacer(16.dp, 1f)

        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp))
                .clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.change_label).uppercase(),
                color = MaterialTheme.colorScheme.contentOnAccentInverse,
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.capture
            )
        }
    }
}

/**
 * Both previews render in night mode, which sends RetailOrderInfoContainer to its Blue190 branch;
 * their theme bodies are empty, so nothing inside the theme is drawn.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PaperBookPreview(){
    LitresTheme {

    }
}

@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun EmptyPaperBookPreview(){
    LitresTheme {
        
    }
}

/*
 * Draws the body of a regular offer card inside a column: the title and subtitle, a blue "more
 * details" text, a 16 dp gap, and then one price block chosen by the offer's price model. Tapping
 * the details text passes the whole offer to onMoreDetailsClick.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Card content of a selectable [RegularOfferItem]: title and subtitle,
 * a clickable "more details" text and the price block matching the offer's price model.
 */
class DravaZoRegularMoreInfoContent(
    @JvmField val offer: RegularOfferItem,
    @JvmField val onMoreDetailsClick: (RegularOfferItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // with(scope) puts ColumnScope in receiver position, so any call below that is declared as
        // a ColumnScope extension can resolve.
        with(scope) {
            DravaZoTitleAndSubtitle(
                title = offer.title,
                subtitle = offer.subtitle,
            )
            // The click handler captures offer from the constructor, so each instance always
            // reports the offer it was built with.
            Text(
                text = stringResource(R.string.art_offer_more_details),
                color = MaterialTheme.colorScheme.getAccentBlueContent(),
                style = LitresTextStyles.bodyM,
                modifier = Modifier
                    .clickable { onMoreDetailsClick(offer) }
                    .testTag("ART_OFFER_ITEM_COMMONS_SCREEN_LAYOUT_MORE_DETAILS_ITEM_TAG"),
            )
            LitresSpacer(16.dp)
            when (offer.priceModel) {
                // Free is matched by equality rather than by type, and FreePriceBlock is given
                // null.
                DravaZoItemPrice.Free -> FreePriceBlock(null)
                is DravaZoItemPrice.OneTimePrice ->
                    DravaZoOneTimePriceBlock(offer.priceModel as DravaZoItemPrice.OneTimePrice)
                is DravaZoItemPrice.RenewablePrice ->
                    DravaZoRenewablePriceBlock(offer.priceModel as DravaZoItemPrice.RenewablePrice)
            }
        }
    }
}

/*
 * Draws the body of a selectable offer inside a Column. It shows the title and subtitle, then a
 * clickable "more details" link in accent blue that passes the offer to onMoreInfoClick. After a
 * 16 dp gap comes a price block chosen by the offer's price kind.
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
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Like DravaZoCardContent, this class is a composable function of ColumnScope, so an instance can
 * be passed wherever Column content is expected.
 */
class DravaZoSelectableContent(
  val offer: RegularOfferItem,
  val onMoreInfoClick: (RegularOfferItem) -> Unit
) : @Composable (ColumnScope) -> Unit {

  @Composable
  override fun invoke(colScope: ColumnScope) {
    with(colScope) {
      val title = offer.title
      val subtitle = offer.subtitle

      DravaZoTitleAndSubtitle(
        title = title,
        subtitle = subtitle
      )

      // The link text is the commons string art_offer_more_details; the test tag lets UI tests
      // find the link.
      val moreDetails = stringResource(id = R.string.art_offer_more_details)
      Text(
        text = moreDetails,
        color = MaterialTheme.colorScheme.accentBlueContent,
        style = LitresTextStyles.bodyM,
        modifier = Modifier
          .clickable { onMoreInfoClick(offer) }
          .testTag("ART_OFFER_ITEM_COMMONS_SCREEN_LAYOUT_MORE_DETAILS_ITEM_TAG"),
      )

      LitresSpacer(height = 16.dp)

      // Unlike DravaZoCardContent, the paid kinds here use the DravaZo price blocks rather than
      // the Short ones and get no weight modifier; a free offer still gets FreePriceBlock(null).
      when (val priceModel = offer.priceModel) {
        DravaZoItemPrice.Free -> FreePriceBlock(null)
        is DravaZoItemPrice.OneTimePrice -> DravaZoOneTimePriceBlock(priceModel = priceModel)
        is DravaZoItemPrice.RenewablePrice -> DravaZoRenewablePriceBlock(priceModel = priceModel)
      }
    }
  }
}

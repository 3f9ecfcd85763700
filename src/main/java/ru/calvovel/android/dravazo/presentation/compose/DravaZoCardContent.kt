/*
 * Draws one offer card inside a Column: a bold title, a subtitle, and a row with a price block on
 * one side and a short action button on the other. The offer's price kind decides which price
 * block is shown. The class is itself a composable function of ColumnScope, so an instance can be
 * passed wherever Column content is expected. Clicking the button passes the held offer to
 * onAction.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortLitresSubscriptionPriceBlock
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortOneTimePriceBlock
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Title and subtitle come from the caller, not from the offer; onAction receives the whole
 * RegularOfferItem, typed as Any?.
 */
class DravaZoCardContent(
  val title: String,
  val subtitle: String,
  val offer: RegularOfferItem,
  val actionLabel: String,
  val onAction: (Any?) -> Unit
) : @Composable (ColumnScope) -> Unit {

  @Composable
  override fun invoke(colScope: ColumnScope) {
    with(colScope) {
      Text(
        text = title,
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.bodyL,
        fontWeight = FontWeight.Bold
      )
      // Gaps of 10 dp separate the title, the subtitle and the price row.
      LitresSpacer(height = 10.dp)
      Text(
        text = subtitle,
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.bodyM
      )
      LitresSpacer(height = 10.dp)
      // SpaceBetween places the price at the start and the button at the end, with their bottom
      // edges aligned. weight(1f, fill = false) on the paid price blocks lets them shrink to leave
      // room for the button, but never stretches them.
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
      ) {
        // The when covers every price kind; adding a kind to DravaZoItemPrice without a branch
        // here leaves it without a price block.
        when (val priceModel = offer.priceModel) {
          // A free offer gets FreePriceBlock with null as its argument and, unlike the paid kinds,
          // no weight modifier.
          DravaZoItemPrice.Free -> FreePriceBlock(null)
          is DravaZoItemPrice.OneTimePrice -> ShortOneTimePriceBlock(
            priceModel = priceModel,
            modifier = Modifier
              .weight(1f, fill = false)
          )

          is DravaZoItemPrice.RenewablePrice -> ShortLitresSubscriptionPriceBlock(
            priceModel = priceModel,
            modifier = Modifier
              .weight(1f, fill = false)
          )
        }
        // The action button is laid out in the same row as the price, in its short form.
        CompositionLocalProvider(
          LocalButtonShortState provides true,
          content = {
            LitresButton(
              text = actionLabel,
              onButtonClick = { onAction(offer) },
            )
          },
        )
      }
    }
  }
}

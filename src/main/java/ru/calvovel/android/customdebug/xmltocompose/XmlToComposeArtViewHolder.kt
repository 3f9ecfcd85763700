/*
 * Renders one art cell in a RecyclerView by hosting Compose content inside the holder's
 * ComposeView. The constructor sets the content once, and bind writes the item's art and a derived
 * price offer into two observable states, from which Compose redraws the cell. The offer is built
 * by a Koin-injected mapper using colors resolved from the view's theme.
 */
package ru.calvovel.android.customdebug.xmltocompose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.R as CommonsR
import ru.calvovel.android.design.R
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.pricemapper.mappers.PriceOfferMapper
import ru.calvovel.android.pricemapper.models.BookOffer
import ru.calvovel.android.pricemapper.models.DiscountStyleConfig
import ru.calvovel.android.pricemapper.models.InfoTextStyleConfig
import ru.calvovel.android.pricemapper.models.OfferStyleConfig
import ru.calvovel.android.pricemapper.models.PriceOffer
import ru.calvovel.android.pricemapper.models.PriceStyleConfig
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class XmlToComposeArtViewHolder(
    composeView: ComposeView,
) : RecyclerView.ViewHolder(composeView), KoinComponent {

    /**
     * Resolved lazily from Koin, so the mapper is looked up only the first time bind has a price
     * to map.
     */
    private val priceOfferMapper: Lazy<PriceOfferMapper> = inject()
    private val context: Context = composeView.context

    /**
     * Both states are read inside the composition, so writing them in bind makes the cell
     * recompose without calling setContent again.
     */
    private val artContent: MutableState<ArtContent?> = mutableStateOf(null)
    private val priceOffer: MutableState<PriceOffer?> = mutableStateOf(null)

    init {
        composeView.setContent {
            val artContent = this.artContent.value
            // Until the first bind the art is null and the view shows nothing.
            artContent?.let {
                XmlToComposeArtCell(it, priceOffer.value, {})
            }
        }
    }

    fun bind(item: XmlToComposeArtAdapterItem) {
        artContent.value = item.artContent
        // The offer is mapped only when the params exist and their bookOffer is None. Missing
        // params or any other bookOffer give null, which also clears an offer left over from the
        // previous item bound to this recycled holder.
        priceOffer.value = item.artContent.priceOfferParams.takeIf { it?.bookOffer == BookOffer.None }
            ?.let { priceOfferParams ->
                priceOfferMapper.value.map(
                    priceOfferParams,
                    context,
                    OfferStyleConfig(
                        priceStyleConfig = PriceStyleConfig(
                            priceColor = context.resolveColorInt(
                                attr = R.attr.colorContentPrimary,
                            ),
                            priceFontSize = 14,
                            priceFontWeight = 700,
                        ),
                        discountStyleConfig = DiscountStyleConfig(
                            discountFontSize = 11,
                            discountColor = context.resolveColorInt(
                                attr = R.attr.colorContentGray3,
                            ),
                        ),
                        infoTextStyleConfig = InfoTextStyleConfig(
                            infoTextSize = 11,
                            infoTextFontWeight = 500,
                            infoTextColor = context.resolveColorInt(
                                attr = CommonsR.attr.colorContentGray2,
                            ),
                        ),
                        needToShowOperatorSubWithNoPrice = false,
                    ),
                )
            }
    }
}

/*
 * Builds the gift and take offer labels as BookOffer values whose text comes from argument-free
 * string resources.
 */
package ru.calvovel.android.tiles.viewholder.formatter

import ru.calvovel.android.pricemapper.models.BookOffer
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class BookOfferFormatter(
    private val resourceProvider: ResourceProvider,
) {
    fun gift(): BookOffer = BookOffer.Gift(
        text = resourceProvider.getString(R.string.tiles_price_book_offer_gift)
    )

    fun takeMe(): BookOffer = BookOffer.Take(
        text = resourceProvider.getString(R.string.tiles_price_book_offer_take_me)
    )
}

/*
 * Chooses the offer badge for a book's price block: Gift, Take or None, with the label text taken
 * from string resources.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.pricemapper.models.BookOffer
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class BookOfferMapper(
    private val resourceProvider: ResourceProvider
) {
    fun map(info: BookInfoDomain): BookOffer {
        // Branches are tried in order, so a book meeting both the gift and the gifts-list
        // conditions gets Gift. A book the user owns never gets an offer.
        return when {
            info.isAvailable && info.isAvailableFourBookPresent && !info.isMine && !info.isFree ->
                BookOffer.Gift(
                    resourceProvider.getString(R.string.tiles_price_book_offer_gift)
                )
            info.isInGifts && !info.isMine ->
                BookOffer.Take(
                    resourceProvider.getString(R.string.tiles_price_book_offer_take_me)
                )
            else -> BookOffer.None
        }
    }
}

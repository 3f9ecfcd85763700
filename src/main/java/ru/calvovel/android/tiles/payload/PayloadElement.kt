/*
 * Wraps single pieces of tile state, such as naming, status, favorite, buttons, cover, menu,
 * price, offer and download progress, each in its own variant. As data classes, variants with
 * equal values compare equal.
 */
package ru.calvovel.android.tiles.payload

import ru.calvovel.android.pricemapper.models.BookOffer
import ru.calvovel.android.pricemapper.models.PriceOfferParams
import ru.calvovel.android.tiles.viewholder.model.ArtNaming
import ru.calvovel.android.tiles.viewholder.model.BiblioStatus
import ru.calvovel.android.tiles.viewholder.model.BookLoading
import ru.calvovel.android.tiles.viewholder.model.Cover
import ru.calvovel.android.tiles.viewholder.model.Favorite
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState
import ru.calvovel.android.tiles.viewholder.model.OpenButtonState
import ru.calvovel.android.tiles.viewholder.model.TripleDot

/**
 * Because the interface is sealed, a `when` over it can be exhaustive, and adding a variant makes
 * such checks fail to compile until it is handled.
 */
sealed interface PayloadElement {
    data class AuthorAndTitleElement(val artNaming: ArtNaming, val needBlur: Boolean) :
        PayloadElement

    /**
     * A null status is allowed, as are the nullable values in the later variants.
     */
    data class BiblioStatusElement(val biblioStatus: BiblioStatus?) : PayloadElement
    data class FavoriteElement(val value: Favorite) : PayloadElement
    data class OpenButtonElement(val state: OpenButtonState) : PayloadElement
    data class OpenAudioFragmentElement(val state: OpenAudioFragmentButtonState) : PayloadElement
    data class CoverElement(val value: Cover) : PayloadElement
    data class TripleDotElement(val value: TripleDot?) : PayloadElement

    data class PriceElement(val priceOfferParams: PriceOfferParams?) : PayloadElement

    data class BookOfferElement(val bookOffer: BookOffer?) : PayloadElement

    data class DownloadProgress(val bookLoading: BookLoading?) : PayloadElement
    /**
     * Holds no data, so every reference is the same single instance.
     */
    object PlayerProgress : PayloadElement

}

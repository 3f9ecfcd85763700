/*
 * Declares tile-level tracking: tile clicks, listen-fragment clicks, favourite toggles, read
 * status and promo purchases. It also has a nullable, mutable internalSource that callers may read
 * or replace between calls. ExtraParamsForFavoriteEvent and TileSource are the types these calls
 * take, and the companion holds three event-name constants.
 */
package ru.calvovel.android.core.analytics

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.domain.ListContentType

interface TileAnalytics {
    /**
     * Can be set either as a TileSource or, through setInternalSourceByString, from a nullable
     * string. CustomTileSource is one TileSource that wraps a plain string.
     */
    var internalSource: TileSource?

    fun setInternalSourceByString(value: String?)

    fun trackTileClick(
        contentType: ListContentType,
        info: BookInfoDomain,
        position: Int,
        pageNumber: Int,
        modelName: String,
        modelTag: String,
        sourceInternalHistory: SourceInternalHistory?
    )

    fun sendListenFragmentClickEvent(bookInfo: BookInfoDomain, sourceInternal: SourceInternal)

    /**
     * sourceInternal defaults to null, but the next parameter has no default, so skipping it needs
     * named arguments. Overrides inherit this default and cannot declare their own.
     */
    fun trackTileFavoritesStatus(
        isFavorite: Boolean,
        artType: AnalyticArtType,
        bookId: Long,
        sourceInternal: SourceInternal? = null,
        extraParamsForFavoriteEvent: ExtraParamsForFavoriteEvent?,
        responseModelTag: String?,
        responseModelName: String?
    )

    fun trackSetReadStatus(info: BookInfoDomain)

    /**
     * A purchase credited to an advertising (promo) art tile: promo campaign, advertised art,
     * its position and platform, the purchase type and the price paid.
     */
    fun trackPromoBuyEvent(
        promoId: Int,
        promoArtId: Int,
        promoArtPosition: Int,
        promoPlatform: String?,
        purchaseType: AnalyticsPurchaseType?,
        price: Float
    )

    companion object {
        const val TILE_CLICK_ITEM_EVENT = "tile_click_item"
        const val LISTEN_FRAGMENT_CLICK = "listen_fragment_click"
        const val SIMILAR_ARTS_BUTTON_CLICK = "similar_arts_button_click"
    }
}

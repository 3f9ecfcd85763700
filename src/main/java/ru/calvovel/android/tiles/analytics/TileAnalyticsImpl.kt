/*
 * Sends tile-related analytics events through AnalyticManager. It covers listen-fragment clicks,
 * set-read-status, tile clicks, promo purchases and favorite toggles. Tile clicks depend on the
 * mutable internalSource, which must be set, directly or through setInternalSourceByString, before
 * trackTileClick. For most list content types, that value becomes the reported source_internal.
 * Listen-fragment clicks start from the book parameters built by GetDefaultBookParamsUseCase and
 * add the source to them.
 */
package ru.calvovel.android.tiles.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.BookCardClickFinishedEvent
import ru.calvovel.android.analytic.manager.events.track
import ru.calvovel.android.analytic.manager.events.trackFavorite
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.core.analytics.AnalyticsPurchaseType
import ru.calvovel.android.core.analytics.CustomTileSource
import ru.calvovel.android.core.analytics.ExtraParamsForFavoriteEvent
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.analytics.TileSource
import ru.calvovel.android.core.analytics.TileSourceEnum
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.getArtType as getAnalyticArtType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.design.compose.components.models.analyticsName
import ru.calvovel.android.design.compose.components.models.toUiModel

internal class TileAnalyticsImpl(
    private val analyticManager: AnalyticManager,
    private val getDefaultBookParamsUseCase: GetDefaultBookParamsUseCase,
): TileAnalytics {

    /**
     * Shared between the setters and trackTileClick. While it is null, content types without a
     * fixed source report SourceInternal.Unknown.
     */
    override var internalSource: TileSource? = null

    override fun sendListenFragmentClickEvent(bookInfo: BookInfoDomain, sourceInternal: SourceInternal) {
        analyticManager.trackEvent(
            "listen_fragment_click",
            getDefaultBookParamsUseCase(bookInfo).apply {
                putAll(
                    mapOf(
                        "source_internal" to sourceInternal.nameParam,
                    )
                )
            },
        )
    }

    override fun setInternalSourceByString(value: String?) {
        // A null value clears the stored source. Any non-null string, empty included, is wrapped
        // as a CustomTileSource.
        internalSource = value?.let { CustomTileSource(it) }
    }

    override fun trackSetReadStatus(info: BookInfoDomain) {
        // The event carries the analytic art type's nameParam and the book's hubId, not a local
        // id.
        val event = BookCardClickFinishedEvent(artType = info.getAnalyticArtType().nameParam, bookId = info.hubId)
        analyticManager.track(event)
    }

    override fun trackTileClick(
        contentType: ListContentType,
        info: BookInfoDomain,
        position: Int,
        pageNumber: Int,
        modelName: String,
        modelTag: String,
        sourceInternalHistory: SourceInternalHistory?
    ) {
        // Recommendations, similar arts and tag arts always report their own TileSourceEnum value
        // and ignore internalSource. Every other type uses the stored source. For example, a
        // Vitrina tile clicked while internalSource is null reports
        // SourceInternal.Unknown.nameParam.
        val sourceInternalType = when (contentType) {
            ContentType.RECOMMENDATIONS -> TileSourceEnum.RECOMMENDATIONS.value
            is LocalListContentType.SimilarArts -> TileSourceEnum.SIMILAR_ARTS.value
            is LocalListContentType.TagArts -> TileSourceEnum.TAG_ARTS.value
            ContentType.NONE, ContentType.UNSUPPORTED,
            is LocalListContentType.CollectionArts,
            is LocalListContentType.GenreArts,
            is LocalListContentType.PersonArts,
            is LocalListContentType.SeriesArts,
            -> {
                internalSource?.value ?: SourceInternal.Unknown.nameParam
            }

            is LocalListContentType.Vitrina,
            is LocalListContentType.EditorsChoiceArts,
            -> {
                internalSource?.value ?: SourceInternal.Unknown.nameParam
            }
        }

        // Only the previous entry of the history is reported. If there is no history or no
        // previous entry, the key is left out below.
        val sourceInternalTypePrevious = sourceInternalHistory?.previous?.sourceInternal

        analyticManager.trackEvent(
            "tile_click_item",
            buildMap {
                put("source_internal", sourceInternalType)
                put("id", info.hubId)
                // Uses the string mapping from the file-level getArtType, not the AnalyticArtType
                // used for read status.
                put("type", info.getArtType())
                put("row_number", position)
                put("page_number", pageNumber)

                if (modelName != null) {
                    put(
                        "response_model_name", modelName,
                    )
                }

                if (modelTag != null) {
                    put(
                        "response_model_tag", modelTag,
                    )
                }

                if (sourceInternalTypePrevious != null) {
                    put(
                        "previous_source_internal", sourceInternalTypePrevious.nameParam,
                    )
                }

                val labelModel = info.marketingLabel?.toUiModel()
                // art_label is always sent. It is an empty string when the book has no marketing
                // label or the label has no analytics name.
                put("art_label", labelModel?.analyticsName ?: "")
            }
        )
    }

    override fun trackPromoBuyEvent(
        promoId: Int,
        promoArtId: Int,
        promoArtPosition: Int,
        promoPlatform: String?,
        purchaseType: AnalyticsPurchaseType?,
        price: Float
    ) {
        // Same keys as the advertising banner buy event ("mm_type" only when a type is known,
        // "revenue" always), with the promo art's campaign, art id, position and platform.
        analyticManager.trackEvent(
            "adv_art_buy",
            buildMap {
                put("campaign_id", promoId)
                put("adv_art_id", promoArtId)
                put("promo_art_position", promoArtPosition)
                // The platform key is left out entirely when promoPlatform is null.
                promoPlatform?.let { put("platform", it) }
                purchaseType?.let { put("mm_type", it.value) }
                put("revenue", price)
            }
        )
    }

    override fun trackTileFavoritesStatus(
        isFavorite: Boolean,
        artType: AnalyticArtType,
        bookId: Long,
        sourceInternal: SourceInternal?,
        extraParamsForFavoriteEvent: ExtraParamsForFavoriteEvent?,
        responseModelTag: String?,
        responseModelName: String?
    ) {
        // All arguments go to the trackFavorite extension unchanged, and this class adds no
        // parameters of its own.
        analyticManager.trackFavorite(
            isFavorite,
            artType,
            bookId,
            sourceInternal,
            extraParamsForFavoriteEvent,
            responseModelTag,
            responseModelName,
        )
    }
}

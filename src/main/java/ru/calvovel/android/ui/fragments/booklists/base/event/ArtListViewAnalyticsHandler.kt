/*
 * Sends analytics when rows of an art list scroll into view. sendPageViewEvent is the entry point
 * and skips indexes already stored in shownPositions. sendPageViewEventInner then requires the
 * index to start a full row, joins that row's item ids and per-item promo flags, and computes a
 * page number. sendEventByContentType picks the analytics call for the list's content type, and
 * several branches first resolve an ML model version from the list URL. shownPositions persists
 * across calls, so an index that passes the initial bounds check is processed only once per
 * handler instance.
 */
package ru.calvovel.android.ui.fragments.booklists.base.event

import ru.calvovel.android.collections.analytic.SelectionAnalytic
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.models.domain.MLModelVersionDomain
import ru.calvovel.android.core.utils.booleansToOneAndZeroSingleString
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.tiles.presentation.model.TilesBookItem

/**
 * Отвечает за отправку аналитики открытия страниц арт листа
 */
class ArtListViewAnalyticsHandler(
    private val homepageAnalytic: HomepageAnalytic,
    private val selectionAnalytic: SelectionAnalytic,
    private val getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    private val getStringUrlFromArtListUrlDataUseCase: GetStringUrlFromArtListUrlDataUseCase,
) {
    /**
     * Holds first-visible indexes already handled. An index is added before the row-alignment and
     * full-row checks, so an index that fails those checks is marked anyway and is never retried.
     */
    private val shownPositions: MutableSet<Int> = mutableSetOf()

    /**
     * A null URL gives an empty tag and name. Otherwise the URL data is turned into a string and
     * looked up, and a null lookup result falls back to the same empty pair, so callers always get
     * a value.
     */
    suspend fun getMlModelVersion(data: ArtListUrlData?): MLModelVersionDomain {
        val mlModelVersionDomainDefaultData = MLModelVersionDomain("", "")
        if (data == null) return mlModelVersionDomainDefaultData
        val url = getStringUrlFromArtListUrlDataUseCase(data)
        return getRecommendationsModelVersionUseCase(url) ?: mlModelVersionDomainDefaultData
    }

    /**
     * Called from sendPageViewEventInner, where sourceInternal carries the comma-joined item ids
     * of the row and storeType carries the promo flag string built from that row.
     */
    private suspend fun sendEventByContentType(
        contentType: ListContentType,
        url: ArtListUrlData?,
        pageNumber: Int,
        sourceInternal: String,
        storeType: String,
        internalHistory: SourceInternalHistory
    ) {
        when (contentType) {
            ContentType.RECOMMENDATIONS -> {
                sendRecommendationsEvent(
                    url,
                    pageNumber,
                    sourceInternal,
                    storeType,
                )
            }

            is LocalListContentType.SimilarArts -> {
                sendSimilarArtsViewEvent(
                    url,
                    pageNumber,
                    sourceInternal,
                    storeType,
                    internalHistory
                )
            }

            is LocalListContentType.Vitrina -> {
                // Vitrina takes its source from internalHistory and sends the joined ids as ids,
                // with no model version lookup.
                homepageAnalytic.sendTabView(
                    tabName = contentType.tabName,
                    tabTitle = contentType.tabTitle,
                    sourceInternal = internalHistory.sourceInternal,
                    ids = sourceInternal,
                )
            }

            is LocalListContentType.GenreArts -> {
                val mlModelVersion = getMlModelVersion(url)

                homepageAnalytic.sendArtListGenreTabView(
                    contentType.genreName,
                    contentType.genreId,
                    sourceInternal,
                    mlModelVersion.modelVersionTag,
                    mlModelVersion.modelVersionName,
                )
            }

            is LocalListContentType.CollectionArts -> {
                val mlModelVersion = getMlModelVersion(url)

                selectionAnalytic.trackSelectionOpened(
                    "${contentType.collectionId}",
                    internalHistory.sourceInternal,
                    sourceInternal,
                    mlModelVersion.modelVersionTag,
                    mlModelVersion.modelVersionName)
            }

            is LocalListContentType.SeriesArts -> {
                // Series and person events are sent without resolving a model version.
                homepageAnalytic.sendSeriesViewEvent(
                    contentType.seriesId,
                    internalHistory.sourceInternal,
                    sourceInternal
                )
            }

            is LocalListContentType.PersonArts -> {
                homepageAnalytic.sendPersonArtsViewEvent(
                    contentType.personId,
                    sourceInternal,
                )
            }

            is LocalListContentType.TagArts -> {
                val mlModelVersion = getMlModelVersion(url)

                homepageAnalytic.sendTagArtsScreenViewEvent(
                    contentType.tagId,
                    contentType.tagName,
                    pageNumber,
                    sourceInternal,
                    internalHistory.sourceInternal,
                    mlModelVersion.modelVersionTag,
                    mlModelVersion.modelVersionName,
                )
            }

            // Editors' choice sends only the model version, without ids or page number.
            LocalListContentType.EditorsChoiceArts ->{
                val mlModelVersion = getMlModelVersion(url)

                homepageAnalytic.sendEditChoiceScreenViewEvent(
                    mlModelVersion.modelVersionTag,
                    mlModelVersion.modelVersionName
                )
            }

            // These content types send nothing.
            ContentType.NONE,
            ContentType.UNSUPPORTED,
            -> return
        }
    }

    private suspend fun sendRecommendationsEvent(
        url: ArtListUrlData?,
        pageNumber: Int,
        sourceInternal: String,
        storeType: String,
    ) {
        val mlModelVersion = getMlModelVersion(url)

        homepageAnalytic.sendRecommendationsScreenPageViewEvent(
            pageNumber = pageNumber,
            ids = sourceInternal,
            responseModelTag = mlModelVersion.modelVersionTag,
            responseModelName = mlModelVersion.modelVersionName,
            isPromoValues = storeType
        )
    }

    /**
     * pageNumber is reported as the page number for this event.
     */
    private suspend fun sendSimilarArtsViewEvent(
        url: ArtListUrlData?,
        pageNumber: Int,
        sourceInternal: String,
        storeType: String,
        internalHistory: SourceInternalHistory
    ) {
        // Unlike the other branches, which fall back to an empty model version, similar-arts
        // events are skipped entirely when there is no URL.
        if (url == null) return
        val mlModelVersion = getMlModelVersion(url)
        if (mlModelVersion == null) return

        homepageAnalytic.sendSimilarArtsScreenViewEvent(
            pageNumber = pageNumber,
            responseModelTag = mlModelVersion.modelVersionTag,
            responseModelName = mlModelVersion.modelVersionName,
            ids = sourceInternal,
            isPromoValues = storeType,
            sourceInternalHistory = internalHistory,
        )
    }

    private suspend fun sendPageViewEventInner(
        firstItemIndex: Int,
        sourceInternalHistory: SourceInternalHistory,
        contentType: ListContentType,
        tileItems: List<DelegateAdapterItem>,
        url: ArtListUrlData?,
        columnCount: Int
    ) {
        // -1 means there is no visible item or no known column count, and an index past the list
        // end is ignored. These cases return before the index is marked, so a later call can still
        // handle the same index.
        if (firstItemIndex == -1 || columnCount == -1 || firstItemIndex >= tileItems.size) return

        shownPositions.add(firstItemIndex)

        val item = tileItems[firstItemIndex]

        // True only when the index is in the first column. For example, with 3 columns, index 6
        // gives true and index 7 gives false, and a false value sends nothing.
        val notNullVisibleItems = firstItemIndex % columnCount == 0

        when {
            item is TilesBookItem && notNullVisibleItems -> {
                // Requires a complete row. With 8 items, index 6 and 3 columns, 6 + 3 = 9 > 8, so
                // no event is sent for that last partial row.
                if (tileItems.size >= firstItemIndex + columnCount) {
                    // Joins the ids in row order, e.g. items 11, 12 and 13 become "11,12,13". This
                    // string is later passed as sourceInternal.
                    val booksToSend = tileItems
                        .subList(firstItemIndex, firstItemIndex + columnCount)
                        .map { "${it.id()}" }
                        .reduceOrNull { acc, s -> "$acc,$s" }

                    // reduceOrNull yields null only for an empty row.
                    booksToSend ?: return

                    // "1" for every item that is not a book with a zero promo id
                    val promoModes =
                        (if (tileItems.size >= firstItemIndex + columnCount) tileItems
                            .subList(firstItemIndex, firstItemIndex + columnCount)
                        else listOf())
                            .map {
                                (it as? TilesBookItem)?.artContent?.bookInfo
                                    ?.castToMiniBookDomain()?.promoData?.promoId != 0
                            }
                            .booleansToOneAndZeroSingleString()

                    // Rows are counted from 0. Here notNullVisibleItems is true, so the page is
                    // row + 1: index 6 with 3 columns gives row 2 and page 3.
                    val row = firstItemIndex / columnCount
                    val page = when (notNullVisibleItems) {
                        false -> row + 2
                        true -> row + 1
                    }

                    sendEventByContentType(
                        contentType,
                        url,
                        page,
                        booksToSend,
                        promoModes,
                        sourceInternalHistory
                    )
                } else {
                    return
                }
            }

            else -> return
        }
    }

    /**
     * Public entry called with the first completely visible position. perPageCount is used as the
     * number of columns per row.
     */
    suspend fun sendPageViewEvent(
        firstCompletelyVisibleItemIndex: Int,
        sourceInternalHistory: SourceInternalHistory,
        contentType: ListContentType,
        tileItems: List<DelegateAdapterItem>,
        url: ArtListUrlData?,
        perPageCount: Int
    ) {
        // Both checks are repeated in the inner call. This early test avoids the call for indexes
        // already recorded or for -1.
        if (!shownPositions.contains(firstCompletelyVisibleItemIndex) &&
            firstCompletelyVisibleItemIndex != -1
        ) {
            sendPageViewEventInner(
                firstCompletelyVisibleItemIndex,
                sourceInternalHistory,
                contentType,
                tileItems,
                url,
                perPageCount
            )
        }
    }
}

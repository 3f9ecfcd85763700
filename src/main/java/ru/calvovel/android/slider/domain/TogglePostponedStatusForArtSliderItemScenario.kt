/*
 * Flips a slider tile's book between postponed and not postponed, all on the IO dispatcher. The
 * tile's current isPostponed picks the branch. Each branch publishes the new flag, asks
 * BookViewHolderProvider to postpone or unpostpone, then records a favorites analytics event with
 * the new status.
 */
package ru.calvovel.android.slider.domain

import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.analytics.ExtraParamsForFavoriteEvent
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.slider.ArtSliderTileItem

class TogglePostponedStatusForArtSliderItemScenario(
    private val bookViewHolderProvider: BookViewHolderProvider,
    private val sendEventForBookPostponedStatusUpdateUseCase: SendEventForBookPostponedStatusUpdateUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val tileAnalytics: TileAnalytics,
    private val bookInfoRepository: BookInfoRepository
) {

    suspend operator fun invoke(
        artSliderTileItem: ArtSliderTileItem,
        sourceInternal: SourceInternal,
        extraParamsForFavoriteEvent: ExtraParamsForFavoriteEvent?,
        responseModelTag: String?,
        responseModelName: String?
    ) = withContext(dispatcherProvider.io()) {
        // This reads the state before the toggle, so false leads to postponing.
        if (!artSliderTileItem.postponedState.isPostponed) {
            // The event goes out before the provider call, so listeners get the new flag even if
            // postponing later fails.
            sendEventForBookPostponedStatusUpdateUseCase(bookId = artSliderTileItem.hubId, isPostponed = true)
            // Postponing needs the full book info; if the lookup returns null, the provider call
            // is skipped, but the event and analytics still go out.
            bookInfoRepository.getListBookInfoById(artSliderTileItem.hubId)?.also {
                bookViewHolderProvider.postponeBook(
                    book = it,
                    callback = object : BookViewHolderProvider.ActionCallback {
                        // Both callbacks are empty, so completion and errors are not reported to
                        // the caller.
                        override fun onActionComplete(bookId: Long) {}

                        override fun onActionError(bookId: Long) {}
                    },
                    sourceInternal = SourceInternal.List
                )
            }
            tileAnalytics.trackTileFavoritesStatus(
                true, artSliderTileItem.analyticArtType,
                artSliderTileItem.hubId, sourceInternal, extraParamsForFavoriteEvent,
                responseModelTag, responseModelName
            )
        } else {
            sendEventForBookPostponedStatusUpdateUseCase(bookId = artSliderTileItem.hubId, isPostponed = false)
            // Unpostponing needs only the id, so no repository lookup is made here.
            bookViewHolderProvider.unpostponeBook(artSliderTileItem.hubId, object : BookViewHolderProvider.ActionCallback {
                override fun onActionComplete(bookId: Long) {}

                override fun onActionError(bookId: Long) {}
            })
            tileAnalytics.trackTileFavoritesStatus(
                false, artSliderTileItem.analyticArtType,
                artSliderTileItem.hubId, sourceInternal, extraParamsForFavoriteEvent,
                responseModelTag, responseModelName
            )
        }
    }
}

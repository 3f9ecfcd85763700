/*
 * Suspend lambda, run with a coroutine scope, that forwards a user event to the view model's
 * processUserEvent. Art click events on recommendation or similar-arts lists are first enriched
 * with a page number, recommendation model tag and version, and the list content type.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.tiles.viewholder.event.UserEvent

internal class BooksListFoundationViewModelHandleUserEventClosure(
    private val event: UserEvent,
    private val viewModel: BooksListFoundationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Events are finally handed to the base class's handling
        if (event !is UserEvent.ArtEvent.OnClick) {
            return viewModel.processUserEvent(event = event)
        }
        val listUrlData = viewModel.artListUrlData
        // Enrichment needs both a recommendations-style content type and non-null list URL data.
        // Otherwise the click falls through unchanged to the last call.
        if ((viewModel.listContentType == ContentType.RECOMMENDATIONS ||
                            viewModel.listContentType is LocalListContentType.SimilarArts) &&
            listUrlData != null
        ) {
            val url = viewModel.getStringUrlFromArtListUrlDataUseCase(urlData = listUrlData)
            val recommensationsEventVersion = viewModel.recommendationsModelVersionUseCase(url = url)
            // Integer division gives a page counted from 1: with perPageCount 20, position 25 maps
            // to 25 / 20 + 1 = 2.
            val page = (event.position / viewModel.artListPaginationFoundationRepository.perPageCount) + 1
            val updatedEvent = event.copy(
                page = page,
                recommendationTag = recommensationsEventVersion?.modelVersionTag,
                recommendationVersion = recommensationsEventVersion?.modelVersionName,
                contentType = viewModel.listContentType,
            )
            return viewModel.processUserEvent(event = updatedEvent)
        }
        viewModel.processUserEvent(event = event)
    }
}

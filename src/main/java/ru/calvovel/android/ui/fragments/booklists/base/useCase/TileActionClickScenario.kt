/*
 * Maps a tile's action-menu click to one handling step and returns that step's result to the
 * caller. The action type picks a use case, and the nullable screen decides the analytics source,
 * the download's my-books flag or the completion-status update. A few branches work without a use
 * case: they either build a result directly or run two steps one after the other.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.analytic.manager.events.DownloadFileClick
import ru.calvovel.android.book.options.domain.ExcludeRecommendationArtUseCase
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.shelves.usecase.RemoveFromArchiveUseCase
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.AddToArchiveUiEffectUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.AddToShelveUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.DeleteBookUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.DownloadTileBookScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.SetBookCompletionStatusUseCase
import ru.calvovel.android.ui.fragments.booklists.utils.CheckMyBooksUtil

/**
 * The constructor is internal, so it can only be built inside its module. It holds one dependency
 * for each group of tile actions.
 */
class TileActionClickScenario internal constructor(
    private val addToShelveUseCase: AddToShelveUseCase,
    private val setBookCompletionStatusUseCase: SetBookCompletionStatusUseCase,
    private val addToArchiveUiEffectUseCase: AddToArchiveUiEffectUseCase,
    private val removeFromArchiveUseCase: RemoveFromArchiveUseCase,
    private val downloadTileBookScenario: DownloadTileBookScenario,
    private val deleteBookUseCase: DeleteBookUseCase,
    private val toggleFavoriteBookUseCase: ToggleFavoriteBookUseCase,
    private val removeFromShelfUseCase: RemoveFromShelfUseCase,
    private val removeFromAllShelvesUseCase: RemoveFromAllShelvesUseCase,
    private val excludeRecommendationArtUseCase: ExcludeRecommendationArtUseCase,
) {

    /**
     * Wraps the toggle's return value in EventHandledResult.Common. Removing from favorites and
     * postponing on the main screen then return the same result type.
     */
    private suspend fun toggleFavorite(
        item: ArtContent,
        sourceInternal: SourceInternal
    ) = toggleFavoriteBookUseCase(item, sourceInternal = sourceInternal).let {
        EventHandledResult.Common(it)
    }

    /**
     * The when expression lists every action type, so adding a TilesActionType value fails to
     * compile until a branch is added here.
     */
    suspend operator fun invoke(userEvent: UserEvent.ArtEvent.ActionClick, screenName: TilesActionScreen?) =
        when (userEvent.type) {
            TilesActionType.ADD_TO_SHELVE -> addToShelveUseCase(
                item = userEvent.item,
                sourceInternal = when (screenName) {
                    // These four screens and a null screen report SourceInternal.Unknown. Any
                    // other screen reports SourceInternal.MyBooks.
                    TilesActionScreen.MY_BOOKS,
                    TilesActionScreen.EDITORIAL,
                    TilesActionScreen.AUTHOR,
                    TilesActionScreen.SEARCH,
                    null -> SourceInternal.Unknown
                    else -> SourceInternal.MyBooks

                })
            TilesActionType.SET_READ_STATUS,
            TilesActionType.SET_UNREAD_STATUS,
            TilesActionType.SET_LISTEN_STATUS,
            TilesActionType.SET_UNLISTENED_STATUS -> setBookCompletionStatusUseCase(userEvent.item, screenName)
            TilesActionType.ADD_TO_ARCHIVE -> addToArchiveUiEffectUseCase(userEvent.item)
            // The removal's own return value is discarded, and an empty Common result is returned
            // after it completes.
            TilesActionType.REMOVE_FROM_ARCHIVE -> removeFromArchiveUseCase(userEvent.item.hubId).let { EventHandledResult.Common() }
            // The flag is computed from the nullable screenName through CheckMyBooksUtil's
            // extension. The click is always tagged as a menu selection.
            TilesActionType.DOWNLOAD -> downloadTileBookScenario(
                userEvent.item,
                DownloadFileClick.Action.SELECT_MENU,
                with(CheckMyBooksUtil) { screenName.isMyBooks() }
            )
            TilesActionType.DELETE -> deleteBookUseCase(userEvent.item)
            TilesActionType.REMOVE_FROM_FAVORITE -> toggleFavorite(
                userEvent.item,
                userEvent.sourceInternal
            )
            // No use case runs here. The branch only returns a UI effect carrying the book's
            // hubId, and whatever consumes that effect does the removal.
            TilesActionType.REMOVE_FROM_MY_BOOKS -> UiEffect.RemoveFromMyBooks(userEvent.item.hubId)
                .let { EventHandledResult.Common(uiEffect = it) }
            // Runs in two steps: it toggles the favorite state first and drops that result, then
            // updates the completion status. Only the status update's result is returned.
            TilesActionType.MOVE_TO_POSTPONE -> toggleFavoriteBookUseCase(
                userEvent.item,
                sourceInternal = userEvent.sourceInternal
            ).let {
                setBookCompletionStatusUseCase(userEvent.item, screenName)
            }
            // If the event has no shelfId, -1 is passed in its place.
            TilesActionType.REMOVE_FROM_SHELF -> removeFromShelfUseCase(userEvent.item, userEvent.shelfId ?: -1)
            TilesActionType.REMOVE_FROM_ALL_SHELVES -> removeFromAllShelvesUseCase(userEvent.item)
            TilesActionType.NOT_TO_RECOMMEND -> excludeRecommendationArtUseCase(userEvent.item, userEvent.artsListInitialUrl)
            TilesActionType.ADD_TO_POSTPONED_ON_MAIN -> toggleFavorite(userEvent.item, userEvent.sourceInternal)
            // An unrecognized action is accepted but returns EventHandledResult.Empty without
            // doing anything.
            TilesActionType.UNKNOWN -> EventHandledResult.Empty
        }
}

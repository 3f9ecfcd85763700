/*
 * Routes each user event raised on an art book tile to the one use case or scenario that handles
 * it, and wraps the outcome in an EventHandledResult. The handler keeps no mutable state of its
 * own: it holds only its constructor dependencies. Some branches switch to the UI dispatcher or to
 * the IO dispatcher before calling their dependency, and the rest run in the caller's coroutine
 * context. Results carry the items to redraw, a UI effect, or both, and the gift and collection
 * offers return ForceRefresh instead.
 */
package ru.calvovel.android.ui.fragments.booklists.base.event.user

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.BookLoading
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.ui.fragments.booklists.base.useCase.BookOfferFourCollectionUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.BookOfferGiftUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.CancelDownloadUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.GotoReadApplicationUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.HandleAudioFragmentActionUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenBookFromListUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenReaderScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.StartDownloadInTileScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.TileActionClickScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.ToggleFavoriteBookUseCase

/**
 * Each dependency serves a single event type, so adding an event type means adding a branch to
 * handle and, usually, a constructor parameter.
 */
class ArtEventHandler(
    private val openBookUseCase: OpenBookFromListUseCase,
    private val toggleFavoriteBookUseCase: ToggleFavoriteBookUseCase,
    private val startDownloadInTileScenario: StartDownloadInTileScenario,
    private val cancelDownloadUseCase: CancelDownloadUseCase,
    private val gotoReadApplicationUseCase: GotoReadApplicationUseCase,
    private val bookOfferGiftUseCase: BookOfferGiftUseCase,
    private val bookOfferFourCollectionUseCase: BookOfferFourCollectionUseCase,
    private val tileActionClickScenario: TileActionClickScenario,
    private val openReaderScenario: OpenReaderScenario,
    private val biblioEventHandler: BiblioEventHandler,
    private val handleAudioFragmentActionUseCase: HandleAudioFragmentActionUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    /**
     * The when is an expression over the sealed event type, so a new event subtype must get a
     * branch here. tilesActionScreen may be null and is only passed on, to the action-click and
     * start-download scenarios.
     */
    suspend fun handle(event: UserEvent.ArtEvent, tilesActionScreen: TilesActionScreen?): EventHandledResult = when (event) {
        is UserEvent.ArtEvent.OnClick -> withContext(coroutineDispatcherProvider.ui()) {
            // The clicked item is put in modifiedItems unchanged alongside the navigation effect;
            // opening the book is decided on the UI dispatcher.
            EventHandledResult.Common(
                modifiedItems = listOf(
                    event.item,
                ),
                uiEffect = openBookUseCase(event.item, event.position, event.listName, event.sourceInternalHistory),
            )
        }

        is UserEvent.ArtEvent.ActionClick -> {
            // Deletion runs on the UI dispatcher, other actions in the caller's context
            if (event.type == TilesActionType.DELETE) {
                withContext(coroutineDispatcherProvider.ui()) {
                    tileActionClickScenario(event, tilesActionScreen)
                }
            } else {
                tileActionClickScenario(event, tilesActionScreen)
            }
        }

        is UserEvent.ArtEvent.StartDownload -> handleStartDownload(event, tilesActionScreen)
        is UserEvent.ArtEvent.CancelDownload -> handleCancelDownload(event)
        is UserEvent.ArtEvent.Open -> handleOpenEvent(event)
        is UserEvent.ArtEvent.Favorite -> handleFavouriteClick(event)
        is UserEvent.ArtEvent.GotoReadApplication -> {
            // Unlike OnClick, this branch stays in the caller's context, and it returns the item
            // unchanged next to the effect.
            EventHandledResult.Common(
                modifiedItems = listOf(event.item),
                uiEffect = gotoReadApplicationUseCase(event.item, event.listName),
            )
        }

        is UserEvent.ArtEvent.BookOfferGift -> withContext(coroutineDispatcherProvider.ui()) {
            // Whatever the gift use case returns is dropped, so this branch never reports item
            // changes and always answers ForceRefresh.
            bookOfferGiftUseCase(event.item)
            EventHandledResult.ForceRefresh
        }

        is UserEvent.ArtEvent.BookOfferFourCollection -> withContext(coroutineDispatcherProvider.ui()) {
            // This matches the gift branch: the result is discarded and ForceRefresh is returned.
            bookOfferFourCollectionUseCase(event.item)
            EventHandledResult.ForceRefresh
        }

        is UserEvent.BiblioEvent -> biblioEventHandler.handle(event)

        is UserEvent.ArtEvent.ClickAudioFragmentButton -> {
            // No modifiedItems here, so only navigation follows and no tile is redrawn.
            EventHandledResult.Common(uiEffect = handleAudioFragmentActionUseCase(event.item, event.openAudioFragmentButtonState))
        }
    }

    /**
     * The cancel call runs on the IO dispatcher and must return before the result is built. If it
     * throws, no result is produced and the tile keeps its loading state.
     */
    private suspend fun handleCancelDownload(it: UserEvent.ArtEvent.CancelDownload): EventHandledResult {
        withContext(coroutineDispatcherProvider.io()) {
            cancelDownloadUseCase(it.item)
        }
        // Only bookLoading is replaced by copy, so the other fields of the item reach the list as
        // they were.
        return EventHandledResult.Common(
            modifiedItems = listOf(
                it.item.copy(
                    bookLoading = BookLoading.NotLoaded
                )
            ),
        )
    }

    /**
     * The toggle use case returns the updated item, and that item alone is reported as modified.
     * There is no dispatcher switch here.
     */
    private suspend fun handleFavouriteClick(it: UserEvent.ArtEvent.Favorite): EventHandledResult {
        return EventHandledResult.Common(
            modifiedItems = listOf(
                toggleFavoriteBookUseCase(it.item, it.listName, it.sourceInternal)
            ),
        )
    }

    /**
     * No modifiedItems are set, so the tile is left as is and only the reader effect follows.
     */
    private suspend fun handleOpenEvent(it: UserEvent.ArtEvent.Open): EventHandledResult {
        return EventHandledResult.Common(
            uiEffect = openReaderScenario(it.item, it.openButtonState, it.sourceInternalHistory),
        )
    }

    /**
     * screen is forwarded unchanged and may be null.
     */
    private suspend fun handleStartDownload(
        it: UserEvent.ArtEvent.StartDownload,
        screen: TilesActionScreen?,
    ): EventHandledResult {
        val result = startDownloadInTileScenario(it.item, screen)
        // The scenario's result is unpacked: shouldOpenBookId goes first, and the single returned
        // item is the only modified item.
        return EventHandledResult.StartDownload(result.shouldOpenBookId, listOf(result.item))
    }
}

/*
 * Turns app-wide events into updated ArtContent tiles for a list shown on a given
 * TilesActionScreen. handle picks one private handler by event type. The handler finds tiles by
 * hubId and builds new copies through the injected formatter, mappers and action creator, and
 * handle pairs the result with a UI effect mapped from the same event. Most handlers return only
 * the tiles they changed, usually one, or an empty list when the book is not among the items.
 * Account, safe-mode and postponed events return the whole list, and library events pass it
 * through untouched.
 */
package ru.calvovel.android.tiles.event.global

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.player.shared.domain.models.SerialContentPositionUtils
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState
import ru.calvovel.android.tiles.delegate.AccountManagerEvent
import ru.calvovel.android.tiles.delegate.AudioPlayerEvent
import ru.calvovel.android.tiles.delegate.BookCompleteStatusEvent
import ru.calvovel.android.tiles.delegate.BookDownloadManagerEvent
import ru.calvovel.android.tiles.delegate.BookShelvesManagerEvent
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.delegate.LibraryObserverEvent
import ru.calvovel.android.tiles.delegate.OffersManagerEvent
import ru.calvovel.android.tiles.delegate.PostponedStatusChanged
import ru.calvovel.android.tiles.delegate.PurchaseObserverEvent
import ru.calvovel.android.tiles.delegate.SafeModeStateChangedEvent
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.useCase.IsAudioFragmentInMiniPlayerEnabledUseCase
import ru.calvovel.android.tiles.viewholder.ext.isAvailableToRead
import ru.calvovel.android.tiles.viewholder.ext.convertToOpenAudioFragmentButtonState
import ru.calvovel.android.tiles.viewholder.ext.checkIfShouldReturnNoneForAudioFragmentButton
import ru.calvovel.android.tiles.viewholder.formatter.BookReadingFormatter
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.action.TilesActionsCreator
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookPurchaseStatus
import ru.calvovel.android.tiles.viewholder.mapper.open.OpenButtonStateMapper
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.BookLoading
import ru.calvovel.android.tiles.viewholder.model.BookReading
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

/**
 * purchaseStatus is only handed to the audio-fragment button check. Both use cases are invoked at
 * each use, so their values are read again on every event rather than cached here.
 */
class GlobalEventsHandlerImpl(
    private val tilesActionsCreator: TilesActionsCreator,
    private val bookReadingFormatter: BookReadingFormatter,
    private val globalUiEventsMapper: GlobalUiEventsMapper,
    private val openButtonStateMapper: OpenButtonStateMapper,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val bookInfoMapper: BookInfoMapper,
    private val purchaseStatus: BookPurchaseStatus,
    private val isAudioFragmentInMiniPlayerEnabledUseCase: IsAudioFragmentInMiniPlayerEnabledUseCase,
    private val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
) : GlobalEventsHandler {
    override suspend fun handle(
        event: GlobalEvent,
        items: List<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
    ): EventHandledResult {
        // toMutableList gives handlers a copy of the caller's list; the handlers shown only read
        // it and build new tiles with copy.
        val modifiedItems = when (event) {
            is AccountManagerEvent -> handleAccountManagerEvent(items, tilesActionScreen)
            is AudioPlayerEvent -> handleAudioPlayerEvent(event, items.toMutableList(), tilesActionScreen)
            is BookDownloadManagerEvent -> handleBookDownloadManagerEvent(event, items.toMutableList(), tilesActionScreen)
            is BookShelvesManagerEvent -> handleBookShelvesManagerEvent(event, items.toMutableList(), tilesActionScreen)
            is LibraryObserverEvent -> items
            is PurchaseObserverEvent -> handlePurchaseObserverEvent(event, items.toMutableList(), tilesActionScreen)
            is BookCompleteStatusEvent -> handleBookCompleteStatusEvent(event, items.toMutableList(), tilesActionScreen)
            is SafeModeStateChangedEvent -> handleSafeModeChangedEvent(event, items.toMutableList(), tilesActionScreen)
            is PostponedStatusChanged -> handlePostponedStatusChanged(event, items)
            is OffersManagerEvent -> emptyList()
            GlobalEvent.None -> emptyList()
        }

        // The effect is mapped from the incoming items, not from modifiedItems, so it sees the
        // tiles as they were before this event was applied.
        val uiEffect = globalUiEventsMapper.map(event, items)
        return EventHandledResult.Common(modifiedItems, uiEffect)
    }

    private suspend fun handleBookDownloadManagerEvent(
        event: BookDownloadManagerEvent,
        items: List<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
    ): List<ArtContent> {
        val item = items.find { it.hubId == event.bookId }
        // Computed once from the tile matching the event's bookId. With no match, null book info
        // is passed, and every branch below then returns an empty list anyway because each looks
        // the tile up again.
        val isShouldReturnNoneForAudioFragmentButton = checkIfShouldReturnNoneForAudioFragmentButton(
            bookInfo = item?.bookInfo,
            isAudioFragmentInMiniPlayerEnabledUseCase = isAudioFragmentInMiniPlayerEnabledUseCase,
            purchaseStatus = purchaseStatus,
        )
        // When true, every download branch shows BookLoading.None instead of a progress or status
        // indicator; podcasts get None in all cases as well.
        val isNotNoneForAudioFragmentButton = !isShouldReturnNoneForAudioFragmentButton

        return when (event) {
            is BookDownloadManagerEvent.OnBookDeleted,
            is BookDownloadManagerEvent.OnDownloadCancelled,
            is BookDownloadManagerEvent.OnDownloadFailed,
            -> handleNotDownloaded(event, items, tilesActionScreen, isNotNoneForAudioFragmentButton)

            is BookDownloadManagerEvent.OnDownloadCompleted -> {
                handleDownloadComplete(event.bookId, items, tilesActionScreen, isNotNoneForAudioFragmentButton)
            }

            is BookDownloadManagerEvent.OnDownloadProgressChanged -> {
                val item = items.find { it.hubId == event.bookId } ?: return emptyList()
                val newBookLoading = if (isNotNoneForAudioFragmentButton || item.bookInfo.isPodcast) {
                    BookLoading.None
                } else {
                    // The event's percent is shown directly, e.g. totalProgressPercent 37 becomes
                    // Progress(37). Only bookLoading changes here; actions and open button stay as
                    // they were.
                    BookLoading.Progress(event.totalProgressPercent)
                }
                listOf(
                    item.copy(
                        bookLoading = newBookLoading,
                    ),
                )
            }

            is BookDownloadManagerEvent.OnDownloadStarted -> {
                handleDownloadStarted(event, items, tilesActionScreen, isNotNoneForAudioFragmentButton)
            }

            is BookDownloadManagerEvent.OnFragmentDeleted -> {
                // Passing null progress keeps the tile's current bookReading, so only the
                // triple-dot actions are rebuilt.
                updateActionsAndProgressForId(event.bookId, items, tilesActionScreen, null)
            }
        }
    }

    private suspend fun handleSafeModeChangedEvent(
        event: SafeModeStateChangedEvent,
        items: List<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
    ): List<ArtContent> {
        // Only the two redraw subtypes remap tiles; any other safe-mode subtype returns the items
        // unchanged.
        return when (event) {
            is SafeModeStateChangedEvent.NeedOnlyRedrawWithLimitations -> {
                mapItemsForSafeModeStateChange(
                    items = items,
                    tilesActionScreen = tilesActionScreen,
                    isSafeMode = true,
                )
            }

            is SafeModeStateChangedEvent.NeedOnlyRedrawWithNoLimitations -> {
                mapItemsForSafeModeStateChange(
                    items = items,
                    tilesActionScreen = tilesActionScreen,
                    isSafeMode = false,
                )
            }

            else -> items
        }
    }

    private suspend fun mapItemsForSafeModeStateChange(
        items: List<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
        isSafeMode: Boolean,
    ): List<ArtContent> {
        // Every tile is rebuilt from its own book info. When the mapper returns null the original
        // tile is kept, so the result has the same size and order as the input.
        return items.map { item ->
            val bookInfo = item.bookInfo
            val isSynced = item.bookInfo.isSynchronizedWithAnotherBookType
            val currentFolderId = item.currentFolderId

            bookInfoMapper.map(
                info = bookInfo,
                isSynced = isSynced,
                screen = tilesActionScreen,
                currentFolderId = currentFolderId,
                isSafeModeUnspecifiedOrEnabled = isSafeMode,
                isDraftRebrandingEnabled = isDraftRebrandingEnabledUseCase(),
            ) ?: item
        }
    }

    private suspend fun handleNotDownloaded(
        event: BookDownloadManagerEvent,
        items: List<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
        isNotNoneForAudioFragmentButton: Boolean,
    ): List<ArtContent> {
        val item = items
            .find { it.hubId == event.bookId }
            ?: return emptyList()
        // Same selection as the other download handlers; here a failed, cancelled or deleted
        // download shows NotLoaded.
        val newBookLoading = if (isNotNoneForAudioFragmentButton || item.bookInfo.isPodcast) {
            BookLoading.None
        } else {
            BookLoading.NotLoaded
        }
        val bookInfo = item.bookInfo
        // Actions and the open button are rebuilt from the tile's unchanged book info for the
        // current screen, while the rest of the tile is copied as is.
        val triplDot = tilesActionsCreator.createTilesActions(
            book = bookInfo,
            screen = tilesActionScreen,
        )
        val openButtonState = openButtonStateMapper.map(bookInfo, tilesActionScreen)
        return listOf(
            item.copy(
                bookLoading = newBookLoading,
                tripleDot = triplDot,
                openButtonState = openButtonState,
            ),
        )
    }

    private suspend fun handleDownloadStarted(
        event: BookDownloadManagerEvent.OnDownloadStarted,
        items: List<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
        isNotNoneForAudioFragmentButton: Boolean,
    ): List<ArtContent> {
        val item = items
            .find { it.hubId == event.bookId }
            ?: return emptyList()
        val newBookLoading = if (isNotNoneForAudioFragmentButton || item.bookInfo.isPodcast) {
            BookLoading.None
        } else {
            // A started download shows zero progress until OnDownloadProgressChanged supplies a
            // percent.
            BookLoading.Progress(0)
        }
        val bookInfo = item.bookInfo
        val triplDot = tilesActionsCreator.createTilesActions(
            book = bookInfo,
            screen = tilesActionScreen,
        )
        val openButtonState = openButtonStateMapper.map(bookInfo, tilesActionScreen)
        return listOf(
            item.copy(
                bookLoading = newBookLoading,
                tripleDot = triplDot,
                openButtonState = openButtonState,
            ),
        )
    }

    private suspend fun handleDownloadComplete(
        bookId: Long,
        items: List<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
        isNotNoneForAudioFragmentButton: Boolean,
    ): List<ArtContent> {
        val item = items
            .find { it.hubId == bookId }
            ?: return emptyList()
        val newBookLoading = if (isNotNoneForAudioFragmentButton || item.bookInfo.isPodcast) {
            BookLoading.None
        } else {
            // A finished download shows Completed unless the audio-fragment flag or a podcast
            // forces None.
            BookLoading.Completed
        }
        val bookInfo = item.bookInfo
        val triplDot = tilesActionsCreator.createTilesActions(
            book = bookInfo,
            screen = tilesActionScreen,
        )
        val openButtonState = openButtonStateMapper.map(bookInfo, tilesActionScreen)
        return listOf(
            item.copy(
                bookLoading = newBookLoading,
                tripleDot = triplDot,
                openButtonState = openButtonState,
            ),
        )
    }

    private suspend fun handleBookShelvesManagerEvent(
        event: BookShelvesManagerEvent,
        items: MutableList<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
    ): List<ArtContent> {
        return when (event) {
            is BookShelvesManagerEvent.OnBookShelfChanged -> {
                // A shelf change for one book keeps its reading text (null progress) and rebuilds
                // only its actions.
                updateActionsAndProgressForId(event.bookId, items, tilesActionScreen, null)
            }

            is BookShelvesManagerEvent.OnBooksOnShelfChanged -> {
                // A change to the books on a shelf returns all items untouched.
                items
            }
        }
    }

    private suspend fun handleAccountManagerEvent(
        items: List<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
    ): List<ArtContent> {
        // Account changes rebuild the triple-dot actions of every tile and leave all other fields
        // as they were.
        return items.map {
            it.copy(
                tripleDot = createTripleDot(it.bookInfo, tilesActionScreen),
            )
        }
    }

    private suspend fun createTripleDot(
        bookInfo: BookInfoDomain,
        tilesActionScreen: TilesActionScreen?,
    ) = tilesActionsCreator.createTilesActions(
        book = bookInfo,
        screen = tilesActionScreen,
    )

    private suspend fun handleAudioPlayerEvent(
        event: AudioPlayerEvent,
        items: List<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
    ): List<ArtContent> {
        return when (event) {
            is AudioPlayerEvent.OnBookInPlayerStateChanged -> {
                // Without a book id there is nothing to update, so an empty list is returned.
                event.bookId?.let {
                    updateActionsAndProgressForId(it, items, tilesActionScreen, null)
                } ?: emptyList()
            }

            is AudioPlayerEvent.OnPlayBackChange -> {
                val bookId = event.playerStateData?.bookId
                // Both the id and the player state data must be present before the play/pause
                // state can be read from it.
                if (bookId != null && event.playerStateData != null) {
                    updateOpenAudioFragmentButtonState(
                        bookId = bookId,
                        items = items,
                        state = event.playerStateData.state,
                        tilesActionScreen = tilesActionScreen,
                    )
                } else {
                    emptyList()
                }
            }

            is AudioPlayerEvent.OnProgressChange -> {
                val currentBook = items.find { it.hubId == event.bookId }
                    ?: return emptyList()
                // Tiles not available to read under the current app configuration, or whose
                // completeStatusWithSyncState is 1, are not updated from player progress.
                if (!currentBook.bookInfo.isAvailableToRead(appConfigurationProvider.appConfiguration) ||
                    currentBook.bookInfo.completeStatusWithSyncState == 1
                ) {
                    return emptyList()
                }
                val updProgress = event.contentPosition.let { position ->
                    if (!currentBook.bookInfo.isAudioSerial) {
                        // Non-serial audio uses the elapsed share of the total duration, e.g. 300
                        // s of 1200 s gives 0.25.
                        val progressInSec = position.totalProgressInSec.toFloat()
                        val totalDurationInSec = position
                            .totalDurationInSec
                            .toFloat()
                        progressInSec / totalDurationInSec
                    } else {
                        val serialProgress =
                            currentBook.bookInfo.progress as? Progress.AudioSerialProgress
                        val percentProgress = SerialContentPositionUtils.calculateListenPercent(
                            position.currentChapterPosition,
                            serialProgress?.chaptersCount,
                        )
                        // The util returns a whole percent, scaled to a fraction here, e.g. 40
                        // becomes 0.4.
                        percentProgress.toFloat() / 100
                    }
                }
                // Only bookReading changes. isTextBook is false because this progress comes from
                // the player, and the episode number becomes null when the position has none.
                listOf(
                    currentBook.copy(
                        bookReading = bookReadingFormatter.formatProgress(
                            updProgress,
                            isTextBook = false,
                            bookInfo = currentBook.bookInfo,
                            audioSerialEpisodeNumber = event
                                .contentPosition
                                .currentChapterPosition
                                .episodeNumber
                                ?.toLong(),
                        ),
                    ),
                )
            }
        }
    }

    private suspend fun handleBookCompleteStatusEvent(
        event: BookCompleteStatusEvent,
        items: MutableList<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
    ): List<ArtContent> {
        return when (event) {
            is BookCompleteStatusEvent.IsFinishedChanged -> {
                // Completion status replaces the reading text outright, while ProgressChanged
                // below goes through the percent-based path.
                updateActionsAndAndCompleteStatus(event.bookId, items, tilesActionScreen, event)
            }

            is BookCompleteStatusEvent.ProgressChanged -> {
                updateActionsAndProgressForId(
                    bookId = event.bookId,
                    items = items,
                    tilesActionScreen = tilesActionScreen,
                    updProgress = event.progress,
                )
            }
        }
    }

    private suspend fun handlePurchaseObserverEvent(
        event: PurchaseObserverEvent,
        items: MutableList<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
    ): List<ArtContent> {
        // Every purchase event refreshes the tile's actions; only OnPurchaseComplete also removes
        // the offer block and hides the favorite.
        val isPurchaseComplete = event is PurchaseObserverEvent.OnPurchaseComplete
        val mappedItems = updateActionsAndProgressForId(
            bookId = event.itemId,
            items = items,
            tilesActionScreen = tilesActionScreen,
            updProgress = null,
        )
            .map {
                // First step: the book offer inside priceOfferParams is dropped for any purchase
                // event. Tiles without priceOfferParams keep null.
                it.copy(
                    priceOfferParams = it.priceOfferParams?.copy(
                        bookOffer = null,
                    ),
                )
            }
            .map {
                // Second step, on completion only: priceOfferParams is removed entirely and the
                // favorite control is hidden in the card, overriding the first step.
                if (isPurchaseComplete) {
                    it.copy(
                        priceOfferParams = null,
                        favorite = it.favorite.copy(
                            isVisibleInCard = false,
                        ),
                    )
                } else {
                    it
                }
            }
        return mappedItems
    }

    /**
     * Internal, so it can be called from outside this class within the module. The result holds
     * only tiles whose button state changes: the played book plus any others that must switch to
     * Paused.
     */
    internal suspend fun updateOpenAudioFragmentButtonState(
        bookId: Long,
        items: List<ArtContent>,
        state: PlayPauseButtonViewState,
        tilesActionScreen: TilesActionScreen?,
    ): List<ArtContent> {
        return items.mapNotNull { tilesContent ->
            if (tilesContent.hubId == bookId) {
                // Searches the full list again, so with duplicate hubIds each matching tile
                // becomes a copy of the first match, each with freshly rebuilt actions.
                val updatedTiles = updateActionsAndProgressForId(
                    bookId = bookId,
                    items = items,
                    tilesActionScreen = tilesActionScreen,
                    updProgress = null,
                )

                val newTile = updatedTiles.firstOrNull() ?: tilesContent
                // The player's play/pause state is converted with the mini-player flag, which is
                // read again for each matching tile.
                newTile.copy(
                    openAudioFragmentButtonState = state.convertToOpenAudioFragmentButtonState(
                        isAudioFragmentInMiniPlayerEnabledUseCase(),
                    ),
                )
            } else {
                // Any other tile still shown as Playing or Loading is switched to Paused. After
                // this result is applied, no tile besides the played book stays in those states.
                if (tilesContent.openAudioFragmentButtonState == OpenAudioFragmentButtonState.Playing ||
                    tilesContent.openAudioFragmentButtonState ==
                    OpenAudioFragmentButtonState.Loading
                ) {
                    tilesContent.copy(
                        openAudioFragmentButtonState = OpenAudioFragmentButtonState.Paused,
                    )
                } else {
                    // Tiles needing no change become null and are dropped by mapNotNull.
                    null
                }
            }
        }
    }

    private suspend fun updateActionsAndAndCompleteStatus(
        bookId: Long,
        items: List<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
        event: BookCompleteStatusEvent.IsFinishedChanged,
    ): List<ArtContent> {
        val currentBook = items.find { it.hubId == bookId }
            ?: return emptyList()
        // isRead equal to 1 shows the finished text, with true passed for books that are neither
        // audio nor podcast. Any other value clears the reading line to BookReading.None.
        val newBookReading = event
            .takeIf { it.isRead == COMMON_ONE_INT_VALUE }
            ?.let { bookReadingFormatter.formatFinished(!currentBook.isAudioOrPodcast()) }
            ?: BookReading.None
        // Actions are rebuilt as well because they are created from the book info for the current
        // screen.
        return listOf(
            currentBook.copy(
                bookReading = newBookReading,
                tripleDot = createTripleDot(
                    currentBook.bookInfo,
                    tilesActionScreen,
                ),
            ),
        )
    }

    /**
     * updProgress is a whole percent; null keeps the tile's current bookReading unchanged, and in
     * every case the triple-dot actions are rebuilt.
     */
    private suspend fun updateActionsAndProgressForId(
        bookId: Long,
        items: List<ArtContent>,
        tilesActionScreen: TilesActionScreen?,
        updProgress: Int?,
    ): List<ArtContent> {
        val currentBook = items.find { it.hubId == bookId }
            ?: return emptyList()

        val mappedProgress = updProgress
            ?.let {
                val mappedComplProgress = it / 100f
                // Exactly 100 shows the finished text instead of a progress value, e.g. 45 gives
                // formatProgress with 0.45, while 100 gives formatFinished.
                if (it == 100) {
                    bookReadingFormatter.formatFinished(!currentBook.isAudioOrPodcast())
                } else {
                    bookReadingFormatter.formatProgress(
                        progressFraction = mappedComplProgress,
                        bookInfo = currentBook.bookInfo,
                        isTextBook = !currentBook.bookInfo.isAnyAudio,
                    )
                }
            }
            ?: currentBook.bookReading

        return listOf(
            currentBook.copy(
                bookReading = mappedProgress,
                tripleDot = createTripleDot(
                    currentBook.bookInfo,
                    tilesActionScreen,
                ),
            ),
        )
    }

    /**
     * Not suspend, since no suspending collaborator is called. The whole list is returned,
     * untouched tiles included, and every tile with the event's bookId gets the new postponed
     * value.
     */
    private fun handlePostponedStatusChanged(
        event: PostponedStatusChanged,
        items: List<ArtContent>,
    ): List<ArtContent> {
        return items.map { item ->
            if (item.hubId == event.bookId) {
                item.copy(
                    favorite = item.favorite.copy(
                        value = event.isPostponed,
                    ),
                )
            } else {
                item
            }
        }
    }

    companion object {
        /**
         * Compared with the event's isRead value to decide whether a book counts as finished.
         */
        private const val COMMON_ONE_INT_VALUE = 1
    }
}

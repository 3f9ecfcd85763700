/*
 * Builds the options list for one book and turns taps on its entries into analytics, navigation
 * and state changes. On creation it publishes a list holding only a header made from
 * BookOptionsParam, then passes that list to BookOptionsViewModelClosure1x1 on the IO dispatcher.
 * onClick first tracks read and unread analytics, then on the UI dispatcher routes by source
 * screen and option type to the book card, the share or export use cases, a remove confirmation
 * dialog, processArtEvent, or an ActionFinishState typed by toTilesActionType. The dialog's
 * buttons return through the BasicDialogCallbackListener methods, which end the flow with a finish
 * state.
 */
package ru.calvovel.android.book.options.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.AppLandingBannerViewEvent
import ru.calvovel.android.analytic.manager.events.MarkAsNotReadClickEvent
import ru.calvovel.android.analytic.manager.events.MarkAsReadClickEvent
import ru.calvovel.android.analytic.manager.events.track
import ru.calvovel.android.book.options.domain.GetIxdaRixScenario
import ru.calvovel.android.book.options.domain.actions.ExportBookUseCase
import ru.calvovel.android.book.options.domain.actions.ShareBookUseCase
import ru.calvovel.android.book.options.domain.model.BookOptionsParam
import ru.calvovel.android.book.options.presentation.adapters.header.BookOptionHeaderModel
import ru.calvovel.android.book.options.presentation.adapters.item.AboutBookOption
import ru.calvovel.android.book.options.presentation.adapters.item.AddToArchiveOption
import ru.calvovel.android.book.options.presentation.adapters.item.AddToPostponeAndSetUnreadOption
import ru.calvovel.android.book.options.presentation.adapters.item.AddToPostponeOption
import ru.calvovel.android.book.options.presentation.adapters.item.AddToShelfOption
import ru.calvovel.android.book.options.presentation.adapters.item.BookOption
import ru.calvovel.android.book.options.presentation.adapters.item.BookOptionListElement
import ru.calvovel.android.book.options.presentation.adapters.item.DeleteBookFileOption
import ru.calvovel.android.book.options.presentation.adapters.item.DownloadOption
import ru.calvovel.android.book.options.presentation.adapters.item.EreaderPromoOption
import ru.calvovel.android.book.options.presentation.adapters.item.ExportBookOption
import ru.calvovel.android.book.options.presentation.adapters.item.MarkAsReadOption
import ru.calvovel.android.book.options.presentation.adapters.item.NotToRecommendOption
import ru.calvovel.android.book.options.presentation.adapters.item.OnBookOptionClickListener
import ru.calvovel.android.book.options.presentation.adapters.item.RemoveFromAllBookLists
import ru.calvovel.android.book.options.presentation.adapters.item.RemoveFromArchiveOption
import ru.calvovel.android.book.options.presentation.adapters.item.RemoveFromMyBooks
import ru.calvovel.android.book.options.presentation.adapters.item.RemoveFromPostponeOption
import ru.calvovel.android.book.options.presentation.adapters.item.ShareOption
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.core.di.BasicDialogCallbackListener
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.tiles.viewholder.model.TilesActionType

class BookOptionsViewModel(
    internal val bookOptionsParam: BookOptionsParam,
    private val bookImageUrlProvider: BookCoverUrlGenerator,
    internal val getIxdaRixScenario: GetIxdaRixScenario,
    private val shareBookUseCase: ShareBookUseCase,
    private val exportBookUseCase: ExportBookUseCase,
    private val analyticManager: AnalyticManager,
    private val appNavigator: AppNavigator,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    internal val userEventsHandler: UserEventsHandler,
    internal val bookInfoMapper: BookInfoMapper,
    internal val getListBookItemUseCase: GetListBookItemUseCase,
    internal val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    internal val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    private val logger: Logger,
) : BaseViewModel<BookOptionsState>(), OnBookOptionClickListener, BasicDialogCallbackListener {

    /**
     * Observers get an empty list until the init coroutine publishes the header, so a consumer
     * must handle EmptyList as the first state.
     */
    override fun createInitialState(): BookOptionsState.EmptyList {
        return BookOptionsState.EmptyList()
    }

    init {
        // isFromDownloadedSection is true only when the options were opened from the DOWNLOADED
        // screen, and the cover URL is derived from the hubId alone.
        launch(coroutineDispatcherProvider.ui()) {
            val bookOptions =
                listOf(BookOptionHeaderModel(
                    title = bookOptionsParam.title,
                    author = bookOptionsParam.authors,
                    coverUrl = bookImageUrlProvider.generateResourceUrl(
                        hubId = bookOptionsParam.hubId,
                    ),
                    isFromDownloadedSection = bookOptionsParam.screen == TilesActionScreen.DOWNLOADED
                ))
            // The header is published before the IO work starts, so the user sees it at once; the
            // same list instance is then handed to the closure.
            setState(BookOptionsState.LoadedList(
                bookOptions
            ))
            // The closure is the block argument of withContext, so it runs on the IO dispatcher
            // and this UI coroutine suspends until it completes.
            withContext(
                coroutineDispatcherProvider.io(),
                BookOptionsViewModelClosure1x1(this@BookOptionsViewModel, bookOptions)
            )
        }
    }

    private fun openBookCard(bookId: Long) {
        // Both branches open the card with SourceInternal.ReadAndListen, but listen configurations
        // use the six-argument overload and the others use the four-argument one, so the flag
        // order differs between them.
        if (appConfigurationProvider.getAppConfiguration().isListen()) {
            appNavigator.openBookCardFragment(
                bookId, false, true, false,
                null, SourceInternal.ReadAndListen
            )
        }
        else {
            appNavigator.openBookCardFragment(
                bookId,
                false,
                SourceInternal.ReadAndListen,
                false,
            )
        }
    }

    /**
     * Analytics is sent synchronously before the coroutine is launched, so the event is tracked
     * even if the coroutine is later cancelled.
     */
    override fun onClick(model: BookOption) {
        when (model) {
            is AddToPostponeAndSetUnreadOption -> {
                // Moving to postponed while clearing the read status is tracked with the same
                // event as undoing a read mark.
                analyticManager.track(
                    MarkAsNotReadClickEvent(model.book.getArtType().nameParam,
                        model.bookId, SourceInternal.MyBooks)
                )
            }
            is MarkAsReadOption -> {
                // A completeStatusWithSyncState of 1 is the state the option undoes, so the tap is
                // reported as mark-as-not-read; any other value, including 0, is reported as
                // mark-as-read, which matches the status mapping in toTilesActionType.
                if (model.book.completeStatusWithSyncState == 1) {
                    analyticManager.track(
                        MarkAsNotReadClickEvent(
                            model.book.getArtType().nameParam,
                            model.bookId, SourceInternal.MyBooks
                        )
                    )
                } else {
                    analyticManager.track(
                        MarkAsReadClickEvent(
                            model.book.getArtType().nameParam,
                            model.bookId, SourceInternal.MyBooks
                        )
                    )
                }
            }
            else -> {}
        }
        launch(coroutineDispatcherProvider.ui()) {
            // The read-and-listen slider screen is checked before the option type, so every option
            // opened from it goes through the separate routine and none of the branches below
            // applies.
            if (bookOptionsParam.screen == TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN) {
                processClickListenersFromReadAndListenSlider(model)
            }
            else if (model is AboutBookOption) {
                openBookCard(model.bookId)
                setState(BookOptionsState.EmptyFinishState)
            }
            else if (model is ExportBookOption) {
                logger.d("Download book for export source BookOptions : ${model.bookId}")
                exportBookUseCase.invoke(model.bookId, model.bookType)
                setState(BookOptionsState.EmptyFinishState)
            }
            else if (model is RemoveFromMyBooks) {
                // Library wording is used only when a libraryVerdict exists and the book is also
                // marked as issued from the library; either condition alone keeps the standard
                // text.
                val isLibrary = model.bookInfo.libraryVerdict != null && model.bookInfo.isIssuedFromLibrary
                // This view model is passed as the dialog listener together with the bookId, which
                // comes back unchanged through onPositiveButtonClicked.
                appNavigator.openBasicDialog(
                    true,
                    R.string.action_delete_anything,
                    R.string.download_force_dialog_cancel,
                    textMainTitle = R.string.new_mybooks_hide_my_book_alert_title,
                    textSecondaryTitle = if (isLibrary) R.string.delete_biblio_book_dialog_title else R.string.new_mybooks_hide_my_book_alert_text,
                    this@BookOptionsViewModel,
                    model.bookId
                )

                // The state is set right after the dialog opens, so the screen reports that a
                // removal dialog is pending; the final outcome arrives later through the dialog
                // callbacks.
                setState(
                    BookOptionsState.ClickedOnOpenRemoveDialogState(
                        model.bookId,
                        bookOptionsParam.screen
                    )
                )
            }
            else if (model is ShareOption) {
                // The completion callback is empty, so the sheet finishes without waiting for or
                // reacting to the share result.
                shareBookUseCase.invoke(model.bookId, model.bookTitle, model.url) {}
                setState(BookOptionsState.EmptyFinishState)
            }
            else if (
                model is AddToPostponeOption
                || model is RemoveFromPostponeOption
                || model is AddToShelfOption
                || model is RemoveFromAllBookLists
                || model is MarkAsReadOption
                || model is NotToRecommendOption
            ) {
                // On the two main-screen sliders these list and status actions are applied here
                // through processArtEvent; on other screens they are returned to the caller, so
                // MarkAsReadOption opened from SHELVES yields an ActionFinishState carrying
                // SET_READ_STATUS or one of the other status types.
                if (
                    bookOptionsParam.screen == TilesActionScreen.MAIN_SCREEN_SLIDER
                    || bookOptionsParam.screen == TilesActionScreen.MAIN_RECOMMENDATIONS_SLIDER
                ) {
                    processArtEvent(model)
                }
                else {
                    setState(
                        BookOptionsState.ActionFinishState(
                            tilesActionType = toTilesActionType(model),
                            bookId = model.bookId,
                            position = bookOptionsParam.position,
                            tilesActionScreen = bookOptionsParam.screen
                        )
                    )
                }
            }
            else {
                // Every remaining option, such as archive, download or file deletion, finishes
                // with an ActionFinishState carrying the option's mapped action type and the
                // position and screen taken from the params.
                setState(
                    BookOptionsState.ActionFinishState(
                        tilesActionType = toTilesActionType(model),
                        bookId = model.bookId,
                        position = bookOptionsParam.position,
                        tilesActionScreen = bookOptionsParam.screen
                    )
                )
            }
        }
    }

    override fun onNegativeButtonClicked() {
        // The dialog callbacks are plain functions, so they start a viewModelScope coroutine to
        // set state; cancelling ends the flow with no removal state.
        viewModelScope.launch {
            setState(BookOptionsState.EmptyFinishState)
        }
    }

    override fun onPositiveButtonClicked(bookId: Long) {
        // Confirming ends with DialogFragmentFinishState for the bookId the dialog returned,
        // paired with the screen the options were opened from.
        viewModelScope.launch {
            setState(
                BookOptionsState.DialogFragmentFinishState(
                    bookId, bookOptionsParam.screen
                )
            )
        }
    }

    // Handles option clicks when the options were opened from the read-and-listen slider on My Books
    internal suspend fun processClickListenersFromReadAndListenSlider(model: BookOption) {
        // RemoveFromMyBooks here always uses the standard secondary text, without the library
        // check, and export is not logged; every option not listed is sent to processArtEvent
        // whatever its type.
        when (model) {
            is AboutBookOption -> {
                openBookCard(model.bookId)
                setState(BookOptionsState.EmptyFinishState)
            }
            is ShareOption -> {
                shareBookUseCase.invoke(model.bookId, model.bookTitle, model.url) {}
                setState(BookOptionsState.EmptyFinishState)
            }
            is ExportBookOption -> {
                exportBookUseCase.invoke(model.bookId, model.bookType)
                setState(BookOptionsState.EmptyFinishState)
            }
            is RemoveFromMyBooks -> {
                appNavigator.openBasicDialog(
                    true,
                    R.string.action_delete_anything,
                    R.string.download_force_dialog_cancel,
                    textMainTitle = R.string.new_mybooks_hide_my_book_alert_title,
                    textSecondaryTitle = R.string.new_mybooks_hide_my_book_alert_text,
                    this@BookOptionsViewModel,
                    model.bookId
                )

                setState(
                    BookOptionsState.ClickedOnOpenRemoveDialogState(
                        model.bookId,
                        bookOptionsParam.screen
                    )
                )
            }
            else -> {
                processArtEvent(model)
            }
        }
    }

    internal fun processArtEvent(model: BookOption) {
        // The handler is bound to this view model and the tapped option, and the work is launched
        // on IO without being awaited, so this function returns before the event is processed.
        val t = ArtEventActionHandler(
            this, model
        )
        launch(
            coroutineDispatcherProvider.io(),
            block = BookOptionsViewModelGetArtEventClosure(this, model, t)
        )
    }

    // Reports the app landing banner view when the e-reader promo is shown next to an export option
    internal fun sendAppLandingBannerViewEventIfNeeded(list: List<BookOptionListElement>) {
        // EreaderPromoOption is compared as a single value; the event is tracked only when the
        // promo and at least one ExportBookOption are both present, and the first export option's
        // bookType is reported.
        if (list.contains(EreaderPromoOption)) {
            val exportOption = list.firstNotNullOfOrNull { it as? ExportBookOption }
            if (exportOption != null) {
                analyticManager.track(AppLandingBannerViewEvent(exportOption.bookType))
            }
        }
    }

    /**
     * Options without an entry here, such as AboutBookOption, ShareOption or ExportBookOption, map
     * to UNKNOWN.
     */
    internal fun toTilesActionType(model: BookOption): TilesActionType {
        return when (model) {
            is AddToArchiveOption -> TilesActionType.ADD_TO_ARCHIVE
            is AddToPostponeAndSetUnreadOption -> TilesActionType.MOVE_TO_POSTPONE
            is AddToShelfOption -> TilesActionType.ADD_TO_SHELVE
            is DeleteBookFileOption -> TilesActionType.DELETE
            is DownloadOption -> TilesActionType.DOWNLOAD
            is MarkAsReadOption -> {
                // Audio books get the listen pair of types and other books the read pair, so an
                // audio book with status 1 maps to SET_UNLISTENED_STATUS and a text book with
                // status 0 maps to SET_READ_STATUS.
                if (model.book.isAudio) {
                    if (model.book.completeStatusWithSyncState == 1) {
                        TilesActionType.SET_UNLISTENED_STATUS
                    } else {
                        TilesActionType.SET_LISTEN_STATUS
                    }
                } else if (model.book.completeStatusWithSyncState == 1) {
                    TilesActionType.SET_UNREAD_STATUS
                } else {
                    TilesActionType.SET_READ_STATUS
                }
            }
            is RemoveFromAllBookLists -> {
                // With totalBookListCount 3 opened from My Books the result is
                // REMOVE_FROM_ALL_SHELVES; the same count on SHELVES, or a count of 1 on any
                // screen, gives REMOVE_FROM_SHELF.
                if (model.totalBookListCount > 1 && model.tilesActionScreen != TilesActionScreen.SHELVES) {
                    TilesActionType.REMOVE_FROM_ALL_SHELVES
                } else {
                    TilesActionType.REMOVE_FROM_SHELF
                }
            }
            is RemoveFromArchiveOption -> TilesActionType.REMOVE_FROM_ARCHIVE
            is RemoveFromMyBooks -> TilesActionType.REMOVE_FROM_MY_BOOKS
            is RemoveFromPostponeOption -> TilesActionType.REMOVE_FROM_FAVORITE
            is AddToPostponeOption -> TilesActionType.ADD_TO_POSTPONED_ON_MAIN
            is NotToRecommendOption -> TilesActionType.NOT_TO_RECOMMEND
            else -> TilesActionType.UNKNOWN
        }
    }

}

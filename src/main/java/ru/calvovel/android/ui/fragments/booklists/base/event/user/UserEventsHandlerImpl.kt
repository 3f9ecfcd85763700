/*
 * Routes tile events from book lists to their handlers and then passes each event to tracking
 * interceptors. The handle method runs on the IO dispatcher and sends art events to
 * ArtEventHandler. Genre and tag clicks open on the UI dispatcher, promo info opens from the IO
 * context, and the remaining clicks return fixed results. After dispatch, handle works out a
 * my-books flag from the screen and runs the shared interceptors, which include the analytics
 * interceptor added in init.
 */
package ru.calvovel.android.ui.fragments.booklists.base.event.user

import kotlinx.coroutines.withContext
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.event.interceptor.UserEventInterceptor
import ru.calvovel.android.tiles.event.interceptor.UserEventInterceptors
import ru.calvovel.android.tiles.event.interceptor.UserEventInterceptorsManager
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenGenreFromListUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenPromoArtInfoUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenTagFromListUseCase

/**
 * Interceptor management is delegated to trackingEventInterceptors, so interceptors added through
 * this class join the collection that handle invokes.
 */
class UserEventsHandlerImpl(
    private val artEventHandler: ArtEventHandler,
    private val openGenreFromListUseCase: OpenGenreFromListUseCase,
    private val openTagFromListUseCase: OpenTagFromListUseCase,
    private val openPromoArtInfoUseCase: OpenPromoArtInfoUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val trackingEventInterceptors: UserEventInterceptors,
    private val tileAnalytics: TileAnalytics,
)  : UserEventsHandler, UserEventInterceptorsManager by trackingEventInterceptors {

    init {
        // Registered during construction, so this analytics interceptor is in place before the
        // first handle call.
        addInterceptor(object : UserEventInterceptor {
            override fun intercept(
                event: UserEvent,
                sourceInternal: SourceInternal?,
                isFromMyBooks: Boolean
            ) {
                when (event) {
                    is UserEvent.ArtEvent.Favorite -> {
                        with(event.item) {
                            // Reports the inverse of the item's current favorite value, with no
                            // extra favorite parameters.
                            tileAnalytics.trackTileFavoritesStatus(
                                !favorite.value,
                                bookInfo.getArtType(),
                                bookInfo.hubId,
                                sourceInternal,
                                extraParamsForFavoriteEvent = null,
                                responseModelTag = event.responseModelTag,
                                responseModelName = event.responseModelName,
                            )
                        }
                    }

                    is UserEvent.ArtEvent.OnClick -> {
                        // Missing model name or tag are sent as empty strings rather than null.
                        tileAnalytics.trackTileClick(
                            contentType = event.contentType,
                            info = event.item.bookInfo,
                            position = event.position,
                            pageNumber = event.pageNumber,
                            modelName = event.responseModelName ?: "",
                            modelTag = event.responseModelTag ?: "",
                            sourceInternalHistory = event.sourceInternalHistory,
                        )
                    }

                    is UserEvent.ArtEvent.ClickAudioFragmentButton -> {
                        // A null source falls back to Unknown, and only the Paused button state is
                        // reported, so taps in any other state send nothing.
                        val sourceInternalAudio = sourceInternal ?: SourceInternal.Unknown
                        if (event.openAudioFragmentButtonState == OpenAudioFragmentButtonState.Paused) {
                            tileAnalytics.sendListenFragmentClickEvent(
                                bookInfo = event.item.bookInfo,
                                sourceInternal = sourceInternalAudio
                            )
                        }
                    }

                    is UserEvent.ArtEvent.ActionClick -> {
                        // A read or listen status change is tracked only when isFromMyBooks is
                        // false. For example, SET_READ_STATUS on the SEARCH screen gives false and
                        // is tracked, while on any screen outside the listed ones it gives true
                        // and is skipped.
                        if ((event.type == TilesActionType.SET_READ_STATUS || event.type == TilesActionType.SET_LISTEN_STATUS) && !isFromMyBooks) {
                            tileAnalytics.trackSetReadStatus(event.item.bookInfo)
                        }
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Returns the dispatch result unchanged; the interceptors that run afterwards cannot alter it.
     */
    override suspend fun handle(
        event: UserEvent,
        tilesActionScreen: TilesActionScreen?,
        sourceInternal: SourceInternal
    ): EventHandledResult = withContext(coroutineDispatcherProvider.io()) {
        val eventHandlerResult =  when (event){
            is UserEvent.ArtEvent -> artEventHandler.handle(event, tilesActionScreen)
            is UserEvent.PersonEvent.OnClick -> EventHandledResult.Common()
            is UserEvent.GenreEvent.OnClick -> withContext(coroutineDispatcherProvider.ui()) {
                openGenreFromListUseCase.invoke(event)
                EventHandledResult.Empty
            }
            is UserEvent.SeriesEvent.OnClick -> EventHandledResult.Empty
            is UserEvent.TagEvent.OnClick -> withContext(coroutineDispatcherProvider.ui()) {
                openTagFromListUseCase.invoke(event)
                EventHandledResult.Empty
            }
            is UserEvent.CollectionEvent.OnClick -> EventHandledResult.Empty
            is UserEvent.OpenPromoArtInfo -> EventHandledResult.Empty.also {
                openPromoArtInfoUseCase.invoke(event.promoInfo, event.bookId)
            }
        }

        // No screen and the listed screens count as not coming from "my books"
        val isFromMyBooks = when (tilesActionScreen) {
            // For example, MY_BOOKS gives false, while a screen value outside this list gives
            // true.
            null,
            TilesActionScreen.MY_BOOKS,
            TilesActionScreen.AUTHOR,
            TilesActionScreen.EDITORIAL,
            TilesActionScreen.SEARCH -> false

            else -> true
        }

        // Runs after dispatch finishes, still on the IO dispatcher, so tracking sees the event
        // only once its handler has returned.
        trackingEventInterceptors.intercept(event, sourceInternal, isFromMyBooks)

        // The value of the withContext block, which becomes the result of handle.
        eventHandlerResult
    }
}

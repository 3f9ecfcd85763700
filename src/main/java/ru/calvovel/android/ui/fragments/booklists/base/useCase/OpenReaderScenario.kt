/*
 * Turns a tap on a list tile's open button into either direct navigation or a UiEffect for the
 * caller to apply, choosing by OpenButtonState. The similar-arts branch and the offers path
 * navigate through AppNavigator themselves and yield UiEffect.None. The other Read outcomes and
 * Listen return an effect that opens a book. For Read, when online and the fake-door check passes,
 * the tile's book is wrapped as DravaZo info, its full info is fetched, and an offer list is built
 * from it. An empty list is reported as invalid and falls back to the fake book.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import kotlinx.coroutines.withContext
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.dravazo.domain.DravaZoBookInfoImplCreator
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.dravazo.domain.usecase.GetSecondaryDravaZoListWithPreferredScenario
import ru.calvovel.android.dravazo.domain.usecase.IsReadFreeFakeDoorEnableUseCase
import ru.calvovel.android.dravazo.domain.usecase.SendInvalidDravaZoInfoUseCase
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.foundation.booklist.domain.model.ArtGroupDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.tiles.analytics.getArtType
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.OpenButtonState

/**
 * Keeps no state of its own, so each invocation reads the app configuration, network state and
 * fake-door flag afresh.
 */
class OpenReaderScenario(
    private val isReadFreeFakeDoorEnableUseCase: IsReadFreeFakeDoorEnableUseCase,
    private val getDravaZoFullInfoScenario: GetDravaZoFullInfoScenario,
    private val appNavigator: AppNavigator,
    private val analyticsWrapper: AnalyticWrapper,
    private val networkChecker: NetworkChecker,
    private val getSecondaryDravaZoListWithPreferredScenario: GetSecondaryDravaZoListWithPreferredScenario,
    private val sendInvalidDravaZoInfoUseCase: SendInvalidDravaZoInfoUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val resourcesProvider: ResourceProvider,
) {
    suspend operator fun invoke(
        artContent: ArtContent,
        openButtonState: OpenButtonState,
        sourceInternalHistory: SourceInternalHistory
    ): UiEffect {
        when  (openButtonState) {
            OpenButtonState.None -> {
                return UiEffect.None
            }

            // Opens a similar-arts list for the tile's hubId across all art groups, then tracks
            // the click; this branch has no return of its own, so control reaches the final return
            // of UiEffect.None.
            OpenButtonState.OpenSimilarArtsList -> {
                appNavigator.openBooksList(
                    ArtListUrlData.SimilarArtsUrl(
                        bookId = artContent.hubId,
                        artGroup = ArtGroupDomain.All.code
                    ),
                    resourcesProvider.getString(R.string.tiles_similar),
                    "similar_arts",
                    LocalListContentType.SimilarArts,
                    sourceInternalHistory
                )
                analyticsWrapper.trackEvent(
                    "similar_arts_button_click",
                    mapOf(
                        "id" to artContent.hubId,
                        "source_internal" to sourceInternalHistory.sourceInternal,
                        "type" to artContent.bookInfo.getArtType()
                    )
                )
            }

            OpenButtonState.Read -> {
                val id = artContent.bookInfo.hubId
                // The read click is tracked only in the ReadFree configuration, and before any
                // outcome is chosen, so it is sent whether the reader or the offers screen ends up
                // opening.
                if(appConfigurationProvider.appConfiguration == AppConfiguration.ReadFree) {
                    analyticsWrapper.trackEvent(
                        "read_button_click",
                        mapOf(
                            "id" to id,
                            "source_internal" to SourceInternal.List
                        )
                    )
                }
                // Offline, or with the fake-door check off, the reader opens locally with no offer
                // lookup; when offline the || short-circuits, so the fake-door use case is not
                // called.
                return if(!networkChecker.hasConnection() || !isReadFreeFakeDoorEnableUseCase()) {
                    // Only a book that is neither downloaded nor a webtoon gets the fake book:
                    // downloaded=false with webtoon=false gives OpenFakeBook, while
                    // downloaded=true or webtoon=true gives OpenBook.
                    if(!artContent.bookInfo.isDownloaded && !artContent.bookInfo.isAnyWebtoon) {
                        UiEffect.OpenFakeBook(artContent.bookInfo)
                    } else {
                        UiEffect.OpenBook(artContent.bookInfo)
                    }
                } else {
                    val dravaZoBookInfo = DravaZoBookInfoImplCreator().create(artContent.bookInfo)
                    val fullInfoResult = getDravaZoFullInfoScenario.invoke(
                        dravaZoBookInfo,
                        GetDravaZoFullInfoScenario.Source.OPEN_READER,
                        null
                    )
                    // A failed full-info result becomes null here and is still passed on, so the
                    // offer list is built even without full info.
                    val fullInfo = fullInfoResult.rightOrNull()
                    val listOffers = getSecondaryDravaZoListWithPreferredScenario.invoke(
                        fullInfo
                    )
                    if (listOffers.isNotEmpty()) {
                        // Navigation is switched to the UI dispatcher whatever dispatcher invoke
                        // was called on, and invoke suspends until the screen has been opened.
                        withContext(coroutineDispatcherProvider.ui()) {
                            appNavigator.openDravaZoListCompose(
                                bookId = artContent.hubId,
                                secondaryDravaZoList = listOffers,
                                sourceInternalHistory = SourceInternalHistory(
                                    sourceInternal = SourceInternal.List,
                                    previous = null
                                )
                            )
                        }
                        // The offers screen is already open, so the caller gets no further effect.
                        UiEffect.None
                    } else {
                        // The empty offer list is reported first, with OPEN_READER as the origin,
                        // and only then does the result fall back to the fake book.
                        sendInvalidDravaZoInfoUseCase.invoke(
                            dravaZoBookInfo = dravaZoBookInfo,
                            source = SendInvalidDravaZoInfoUseCase.Source.EMPTY_OFFER_LIST_OPEN_READER,
                            from = GetDravaZoFullInfoScenario.Source.OPEN_READER,
                            bookDataOrigin = null
                        )
                        UiEffect.OpenFakeBook(artContent.bookInfo)
                    }
                }
            }

            OpenButtonState.Listen -> {
                // Listen returns immediately with no analytics or network check.
                return UiEffect.OpenAudiobook(artContent.bookInfo, false, true)
            }
        }
        // Only the similar-arts branch reaches this line, because every other branch returns from
        // inside the when.
        return UiEffect.None
    }
}

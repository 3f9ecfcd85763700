/*
 * Editors' choice book list screen state: the shared paginated list behaviour comes from the base
 * view model, and this class adds a banner carousel header. In the read-free configuration the
 * init block requests banners once per instance, maps the result into a BannersUiState and emits
 * UpdateBannersHeader to signal that bannersState changed. The view reports the banner it is
 * showing through updateLastVisibleBanner, which stores the id and patches an already Loaded
 * state. That stored id is also used when a banner response arrives later.
 */
package ru.calvovel.android.ui.fragments.editorschoice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.banner.BannerVisibilityChangeListener
import ru.calvovel.android.banner.createBannerArray
import ru.calvovel.android.banner.domain.GetBannersUseCase
import ru.calvovel.android.banner.ui.BannerDelegateAdapterItem
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.arts.ArtsUrl
import ru.calvovel.android.core.models.banner.BannerFromServerDomain
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator

/**
 * Forwards every list dependency to the base unchanged. It fixes the list source to
 * ArtsUrl().baseArtListUrl wrapped as EditorsChoiceArtsUrl, with content type EditorsChoiceArts.
 * The banners use case and configuration provider are kept only for the header.
 */
class EditorsChoiceBookListViewModel(
    loadArtListByUrlUseCase: LoadArtListByUrlDataScenario,
    loadMoreArtListByUrlUseCase: LoadMoreArtListByUrlUseCase,
    subscribeStateArtListUseCase: SubscribeStateArtListUseCase,
    subscribeBooksArtListUseCase: SubscribeBooksArtListUseCase,
    refreshArtListByUrlUseCase: RefreshArtListByUrlUseCase,
    hasMoreArtListByUrlUseCase: HasMoreArtListByUrlUseCase,
    refreshCurrentPageArtListFromCacheUseCase: RefreshCurrentPageArtListFromCacheUseCase,
    artListPaginationFoundationRepository: ArtListPaginationFoundationRepository,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    getStringUrlFromArtListUrlDataUseCase: GetStringUrlFromArtListUrlDataUseCase,
    getBannersUseCase: GetBannersUseCase,
    appConfigurationProvider: AppConfigurationProvider,
    artListViewAnalyticsHandler: ArtListViewAnalyticsHandler,
    savedStateHandle: SavedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    listWithExtraItemsInBetweenTilesCreator: ListWithExtraItemsInBetweenTilesCreator,
    appNavigator: AppNavigator,
) : BooksListFoundationViewModel(
    ArtListUrlData.EditorsChoiceArtsUrl(
        ArtsUrl().baseArtListUrl
    ),
    LocalListContentType.EditorsChoiceArts,
    loadArtListByUrlUseCase,
    loadMoreArtListByUrlUseCase,
    subscribeStateArtListUseCase,
    subscribeBooksArtListUseCase,
    refreshArtListByUrlUseCase,
    hasMoreArtListByUrlUseCase,
    refreshCurrentPageArtListFromCacheUseCase,
    artListPaginationFoundationRepository,
    getRecommendationsModelVersionUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase,
    getStringUrlFromArtListUrlDataUseCase,
    artListViewAnalyticsHandler,
    savedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider,
    coroutineDispatcherProvider,
    listWithExtraItemsInBetweenTilesCreator,
    appNavigator
), BannerVisibilityChangeListener {

    companion object {
        /**
         * Relative path handed to the banners use case as the source of this screen's carousel.
         */
        private const val EDITORS_CHOICE_BANNERS_URL = "/api/services/litres/places/homepage-carousel/banners"
    }

    // Unknown is the initial state and is also used when the server answers with null. Empty means
    // an empty list arrived. Loaded wraps the adapter item to render.
    sealed interface BannersUiState {

        data object Unknown : BannersUiState


        data object Empty : BannersUiState

        data class Loaded(
            val bannersItem: BannerDelegateAdapterItem
        ) : BannersUiState
    }

    // Starts at 0, so a response that arrives before any visibility report looks for a banner with
    // id 0.
    private var lastVisibleBannerId: Int = 0

    private val bannersUseCase = getBannersUseCase
    private val appConfigurationProvider = appConfigurationProvider

    // A plain property with no observer of its own; changes are announced only through events, and
    // readers must fetch it again after each event.
    var bannersState: BannersUiState = BannersUiState.Unknown
        private set
    // Default MutableSharedFlow has no replay, so an event emitted while nothing collects is lost.
    // A view that subscribes late should read bannersState directly.
    private val eventsFlow = MutableSharedFlow<BannerUiEvents>()
    private val _events = eventsFlow.asSharedFlow()
    val events: SharedFlow<BannerUiEvents> get() = _events

    sealed interface BannerUiEvents {

        data object UpdateBannersHeader : BannerUiEvents

    }

    init {
        // Banners are only loaded in the read-free configuration
        if (appConfigurationProvider.getAppConfiguration().isReadFree) viewModelScope.launch {
            // The failure branch does nothing: state stays Unknown and no event is sent.
            bannersUseCase(EDITORS_CHOICE_BANNERS_URL).fold(
                { },
                { bannersResult ->
                    val bannersResultSafe =
                        bannersResult ?: listOf<BannerFromServerDomain>()

                    // Looked up in the nullable result, so currentBanner is null either when the
                    // response is null or when no banner matches the stored id.
                    val currentBanner = bannersResult?.find { it.id == lastVisibleBannerId }

                    val bannerArray = createBannerArray(bannersResultSafe, currentBanner)


                    // For example, banners with ids 5 and 7 and a stored id of 7 give Loaded with
                    // currentBanner id 7 and an item carrying 7. An empty list gives Empty, and a
                    // null response falls through to Unknown.
                    bannersState = if (bannersResult?.isNotEmpty() == true) {
                        val item = BannerDelegateAdapterItem(
                            bannerArray,
                            lastVisibleBannerId
                        )
                        BannersUiState.Loaded(
                            item
                        )
                    } else if (bannersResult?.isEmpty() == true) {
                        BannersUiState.Empty
                    } else {
                        BannersUiState.Unknown
                    }

                    // Sent on every successful response, including the Unknown case, so the header
                    // is refreshed whatever state was chosen.
                    eventsFlow.emit(
                        BannerUiEvents
                            .UpdateBannersHeader
                    )

                }
            )
        }
    }

    // A null id is ignored and nothing changes. Otherwise the id is always stored. Only a Loaded
    // state is rebuilt, through copy, with the new id inside its adapter item. Unknown and Empty
    // are left as they are. No event is emitted here, so the header sees the new value only the
    // next time it reads bannersState.
    override fun updateLastVisibleBanner(bannerId: Int?) {
        bannerId?.let {
            lastVisibleBannerId = it
            (bannersState as? BannersUiState.Loaded)?.let { bannersLoadedState ->
                bannersState = bannersLoadedState.copy(
                    bannersItem = bannersLoadedState.bannersItem.copy(
                        lastVisibleBannerId = lastVisibleBannerId
                    )
                )

            }

        }
    }
}

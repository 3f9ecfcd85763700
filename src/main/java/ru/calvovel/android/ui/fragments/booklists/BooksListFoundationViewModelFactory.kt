/*
 * Creates the BooksListFoundationViewModel for one list URL when ViewModelProvider asks for it, as
 * happens inside createViewModel. Each collaborator comes from the given Koin scope. Its
 * SavedStateHandle is built from the fragment's creation extras and arguments.
 */
package ru.calvovel.android.ui.fragments.booklists

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.koin.androidx.scope.ScopeFragment
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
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
 * Each create call builds the model from url, scope and fragment, and fragment must have arguments
 * when create runs.
 */
class BooksListFoundationViewModelFactory(val url: ArtListUrlData, val scope: Scope, val fragment: ScopeFragment) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the result is always a BooksListFoundationViewModel cast to T.
     * Callers must request that class or a supertype, or a ClassCastException follows where the
     * result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each scope.get throws if the scope cannot resolve that type, so all of these must be
        // declared for it. The SavedStateHandle is built from a copy of the fragment's default
        // creation extras, which carry its saved-state registry and store owner. The fixed
        // VIEW_MODEL_KEY names the entry the handle is saved and restored under. DEFAULT_ARGS_KEY
        // seeds the handle with the fragment's arguments, and requireArguments throws if the
        // fragment has none.
        return BooksListFoundationViewModel(
            url = url,
            loadArtListByUrlUseCase = scope.get<LoadArtListByUrlDataScenario>(),
            loadMoreArtListByUrlUseCase = scope.get<LoadMoreArtListByUrlUseCase>(),
            subscribeStateArtListUseCase = scope.get<SubscribeStateArtListUseCase>(),
            subscribeBooksArtListUseCase = scope.get<SubscribeBooksArtListUseCase>(),
            refreshArtListByUrlUseCase = scope.get<RefreshArtListByUrlUseCase>(),
            hasMoreArtListByUrlUseCase = scope.get<HasMoreArtListByUrlUseCase>(),
            refreshCurrentPageArtListFromCacheUseCase = scope.get<RefreshCurrentPageArtListFromCacheUseCase>(),
            artListPaginationFoundationRepository = scope.get<ArtListPaginationFoundationRepository>(),
            getRecommendationsModelVersionUseCase = scope.get<GetRecommendationsModelVersionUseCase>(),
            getIsSafeModeUnspecifiedOrEnabledUseCase = scope.get<GetIsSafeModeUnspecifiedOrEnabledUseCase>(),
            isDraftRebrandingEnabledUseCase = scope.get<IsDraftRebrandingEnabledUseCase>(),
            getStringUrlFromArtListUrlDataUseCase = scope.get<GetStringUrlFromArtListUrlDataUseCase>(),
            artListViewAnalyticsHandler = scope.get<ArtListViewAnalyticsHandler>(),
            savedStateHandle = MutableCreationExtras(fragment.defaultViewModelCreationExtras).apply {
                set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, "BooksListFoundationViewModel")
                set(DEFAULT_ARGS_KEY, fragment.requireArguments())
            }.createSavedStateHandle(),
            sendLoadedBooksInListAnalyticsUseCase = scope.get<SendLoadedBooksInListAnalyticsUseCase>(),
            applicationScopeProvider = scope.get<ApplicationScopeProvider>(),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            listWithExtraItemsInBetweenTilesCreator = scope.get<ListWithExtraItemsInBetweenTilesCreator>(),
            appNavigator = scope.get<AppNavigator>(),
        ) as T
    }
}

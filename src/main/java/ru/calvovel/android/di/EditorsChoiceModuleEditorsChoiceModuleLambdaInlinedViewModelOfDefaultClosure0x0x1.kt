/*
 * Builds an EditorsChoiceBookListViewModel for a Koin scope by resolving every constructor
 * argument from that scope. The class is a Function2 of Scope and ParametersHolder, which is the
 * shape Koin expects of a definition lambda, so an instance can stand in where a view model
 * factory lambda would go. No state is kept between calls, and the parameters passed in are never
 * read.
 */
package ru.calvovel.android.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.advertising.domain.AddTilesItemsScenario
import ru.calvovel.android.advertising.domain.GetAdsItemUseCase
import ru.calvovel.android.banner.domain.GetBannersUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.collections.analytic.SelectionAnalytic
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.editorschoice.EditorsChoiceBookListViewModel

/**
 * Each invoke call makes a new view model, and no instance is cached. Any argument missing from
 * the scope makes resolution fail before the constructor runs.
 */
class EditorsChoiceModuleEditorsChoiceModuleLambdaInlinedViewModelOfDefaultClosure0x0x1 : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Each scope.get() infers the type to look up from the constructor parameter it fills, so a
     * parameter whose type changes needs a matching definition in the scope. The SavedStateHandle
     * is resolved the same way as the use cases, so the scope has to provide one. The
     * ParametersHolder argument it is never used.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ViewModel = EditorsChoiceBookListViewModel(
        loadArtListByUrlUseCase = scope.get(),
        loadMoreArtListByUrlUseCase = scope.get(),
        subscribeStateArtListUseCase = scope.get(),
        subscribeBooksArtListUseCase = scope.get(),
        refreshArtListByUrlUseCase = scope.get(),
        hasMoreArtListByUrlUseCase = scope.get(),
        refreshCurrentPageArtListFromCacheUseCase = scope.get(),
        artListPaginationFoundationRepository = scope.get(),
        getRecommendationsModelVersionUseCase = scope.get(),
        getIsSafeModeUnspecifiedOrEnabledUseCase = scope.get(),
        isDraftRebrandingEnabledUseCase = scope.get(),
        getStringUrlFromArtListUrlDataUseCase = scope.get(),
        getBannersUseCase = scope.get(),
        appConfigurationProvider = scope.get(),
        artListViewAnalyticsHandler = scope.get(),
        savedStateHandle = scope.get(),
        sendLoadedBooksInListAnalyticsUseCase = scope.get(),
        applicationScopeProvider = scope.get(),
        coroutineDispatcherProvider = scope.get(),
        listWithExtraItemsInBetweenTilesCreator = scope.get(),
        appNavigator = scope.get(),
    )
}

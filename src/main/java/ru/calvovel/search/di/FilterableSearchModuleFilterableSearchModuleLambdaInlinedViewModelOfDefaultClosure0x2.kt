package ru.calvovel.search.di

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.core.analytics.SearchAnalyticsOld
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
import ru.calvovel.android.ralvifen.di.LibraryManagerDependency
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.search.request.domain.usecases.ConsumePendingSearchRequestUseCase
import ru.calvovel.android.search.request.domain.usecases.ObservePendingSearchRequestUseCase
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder
import ru.calvovel.android.tiles.event.global.GlobalEventsHandler
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.search.analytics.SearchAnalyticsWrapper
import ru.calvovel.search.domain.FilterableSearchUrlBuilder
import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsUseCase
import ru.calvovel.search.domain.usecases.RemoveSearchHistoryItemScenario
import ru.calvovel.search.domain.usecases.SaveSearchHistoryItemScenario
import ru.calvovel.search.domain.usecases.SearchScenario
import ru.calvovel.search.popularsearches.domain.scenario.GetPopularSearchListScenario
import ru.calvovel.search.suggestions.analytics.SearchSuggestAnalytics
import ru.calvovel.search.suggestions.domain.GetSearchSuggestionsUseCase
import ru.calvovel.search.ui.AdapterItemsConverter
import ru.calvovel.search.ui.FilterableSearchTabsProvider
import ru.calvovel.search.ui.FilterableSearchViewModel

/**
 * View model definition of the search tab; every dependency is resolved from the scope by type,
 * the saved state handle from the view model's creation extras.
 */
class FilterableSearchModuleFilterableSearchModuleLambdaInlinedViewModelOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> FilterableSearchViewModel {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): FilterableSearchViewModel = FilterableSearchViewModel(
        scope.get<SavedStateHandle>(),
        scope.get<SearchScenario>(),
        scope.get<AppNavigator>(),
        scope.get<RemoveSearchHistoryItemScenario>(),
        scope.get<SaveSearchHistoryItemScenario>(),
        scope.get<SearchAnalytics>(),
        scope.get<LibraryManagerDependency>(),
        scope.get<GetListBookItemUseCase>(),
        scope.get<GetPopularSearchListScenario>(),
        scope.get<GetSearchSuggestionsUseCase>(),
        scope.get<SearchSuggestAnalytics>(),
        scope.get<UserEventsHandler>(),
        scope.get<SearchAnalyticsWrapper>(),
        scope.get<GlobalListenersHolder>(),
        scope.get<GlobalEventsHandler>(),
        scope.get<GetIsSafeModeUnspecifiedOrEnabledUseCase>(),
        scope.get<StartCampaignUseCase>(),
        scope.get<ResourceProvider>(),
        scope.get<AdapterItemsConverter>(),
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<GetSearchHistoryItemsUseCase>(),
        scope.get<FiltersNavigator>(),
        scope.get<FilterableSearchTabsProvider>(),
        scope.get<FilterableSearchUrlBuilder>(),
        scope.get<FiltersAnalytics>(),
        scope.get<SearchAnalyticsOld>(),
        scope.get<LTDomainHelper>(),
        scope.get<PauseAudioBookUseCase>(),
        scope.get<IsDraftRebrandingEnabledUseCase>(),
        scope.get<ConsumePendingSearchRequestUseCase>(),
        scope.get<ObservePendingSearchRequestUseCase>(),
    )
}

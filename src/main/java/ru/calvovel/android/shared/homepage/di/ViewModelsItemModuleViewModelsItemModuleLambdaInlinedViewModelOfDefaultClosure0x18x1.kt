/*
 * Assembles a PreorderArtsSliderViewModel from sixteen dependencies, each resolved from the
 * supplied Koin scope in argument order. Among them are a dispatcher provider, the
 * ArtListPaginationFoundationRepository domain type, mappers and listeners, several analytics
 * objects, navigation and tab-opening helpers, and preorder and postponed-status scenarios. The
 * function runs once per invoke and hands back a new instance typed as an androidx ViewModel.
 * There is no other state, so the only ordering that matters is the left-to-right evaluation of
 * the arguments.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.usecase.OpenTabUseCase
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.SubscribeToPreorderBookNotificationsScenario
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

/**
 * Implements the ViewModel-returning function type so it can be used directly as a factory
 * function for this view model.
 */
class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x18x1 :
        (Scope, ParametersHolder) -> ViewModel {
    /**
     * The arguments are positional with distinct types, so reordering them only compiles if the
     * constructor changes to match. A type missing from the scope makes its scope.get throw, which
     * skips the remaining lookups and the constructor.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel = PreorderArtsSliderViewModel(
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<ArtListPaginationFoundationRepository>(),
        scope.get<ArtSliderItemMapper>(),
        scope.get<BookListListeners>(),
        scope.get<HomepageAnalytic>(),
        scope.get<SubscribeToPreorderBookNotificationsScenario>(),
        scope.get<TogglePostponedStatusForArtSliderItemScenario>(),
        scope.get<SubscribeToBookPostponedStatusUpdateUseCase>(),
        scope.get<AppAnalytics>(),
        scope.get<AppNavigator>(),
        scope.get<OpenTabUseCase>(),
        scope.get<TileAnalytics>(),
        scope.get<AdultContentManager>(),
        scope.get<OpenBookOptionsDialogLauncherProvider>(),
        scope.get<GetRecommendationsModelVersionUseCase>(),
        scope.get<StartAppPerformanceTrace>(),
    )
}

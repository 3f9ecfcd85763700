/*
 * Builds an ArtSliderHolderViewModel by pulling each of its fifteen constructor dependencies out
 * of a Koin Scope. The class has the shape of a Koin definition function. The container passes in
 * the scope being resolved plus any call-site parameters, and the factory returns the finished
 * instance typed as the base ViewModel.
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
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderHolderViewModel
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

/**
 * Implementing the two-argument function type lets an instance stand where Koin expects a
 * definition lambda, because Scope.(ParametersHolder) -> T and (Scope, ParametersHolder) -> T are
 * interchangeable function types in Kotlin.
 */
class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x0x1 : (Scope, ParametersHolder) -> ViewModel {

    /**
     * Each call constructs a new view model, and the ViewModel return type hides the concrete
     * class from the caller.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel {
        // Named arguments are evaluated top to bottom as written, so dependencies are resolved in
        // this order. If a type has no definition reachable from the scope, get throws and nothing
        // is returned, though dependencies resolved before it may already exist.
        return ArtSliderHolderViewModel(
            homepageAnalytic = scope.get<HomepageAnalytic>(),
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            artListPaginationFoundationRepository = scope.get<ArtListPaginationFoundationRepository>(),
            appAnalytics = scope.get<AppAnalytics>(),
            appNavigator = scope.get<AppNavigator>(),
            openTabUseCase = scope.get<OpenTabUseCase>(),
            bookListListeners = scope.get<BookListListeners>(),
            tileAnalytics = scope.get<TileAnalytics>(),
            getRecommendationsModelVersionUseCase = scope.get<GetRecommendationsModelVersionUseCase>(),
            adultContentManager = scope.get<AdultContentManager>(),
            artSliderItemMapper = scope.get<ArtSliderItemMapper>(),
            startAppPerformanceTrace = scope.get<StartAppPerformanceTrace>(),
            togglePostponedStatusForArtSliderItemScenario = scope.get<TogglePostponedStatusForArtSliderItemScenario>(),
            subscribeToBookPostponedStatusUpdateUseCase = scope.get<SubscribeToBookPostponedStatusUpdateUseCase>(),
            openBookOptionsDialogLauncherProvider = scope.get<OpenBookOptionsDialogLauncherProvider>(),
        )
    }
}

/*
 * Produces a PromoBlockArtSliderViewHolderViewModel whose thirteen constructor arguments are all
 * resolved from the Koin scope passed to invoke. Resolution runs left to right, from
 * HomepageAnalytic through GetRecommendationsModelVersionUseCase. The view model is then returned
 * as an androidx ViewModel. The promo list comes in through the
 * PromoBooksListPaginationFoundationRepository domain type rather than any concrete
 * implementation.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.PromoBooksListPaginationFoundationRepository
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolderViewModel
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

/**
 * Returning ViewModel rather than Any lets this function stand wherever a ViewModel-producing
 * (Scope, ParametersHolder) function is required.
 */
class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x10x1 :
    (Scope, ParametersHolder) -> ViewModel {
    /**
     * HomepageDependencyProvider is not imported because it resolves from this same package. Every
     * dependency must be resolvable from the scope, or the first failing scope.get aborts the call
     * before the view model exists.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel = PromoBlockArtSliderViewHolderViewModel(
        scope.get<HomepageAnalytic>(),
        scope.get<CoroutineDispatcherProvider>(),
        scope.get<PromoBooksListPaginationFoundationRepository>(),
        scope.get<BookListListeners>(),
        scope.get<AdultContentManager>(),
        scope.get<ArtSliderItemMapper>(),
        scope.get<StartAppPerformanceTrace>(),
        scope.get<TogglePostponedStatusForArtSliderItemScenario>(),
        scope.get<SubscribeToBookPostponedStatusUpdateUseCase>(),
        scope.get<HomepageDependencyProvider>(),
        scope.get<LoadSyncedBookLauncher>(),
        scope.get<OpenBookOptionsDialogLauncherProvider>(),
        scope.get<GetRecommendationsModelVersionUseCase>(),
    )
}

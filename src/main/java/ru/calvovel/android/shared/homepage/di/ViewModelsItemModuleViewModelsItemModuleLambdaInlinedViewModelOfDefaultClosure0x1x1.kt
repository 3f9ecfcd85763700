/*
 * Assembles a GenreHolderViewModel from sixteen dependencies resolved out of a Koin Scope, using
 * the same definition-function shape as the other view model factories in this package. Several of
 * its inputs also go into the art slider factory, including the pagination repository, slider
 * mapper, postponed-status scenario and subscription use case. A change to one of those shared
 * bindings therefore reaches both view models.
 */
package ru.calvovel.android.shared.homepage.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.NavigationGenre
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.genre.RequestGenreListByUrlUseCase
import ru.calvovel.android.genre.RequestSubgenresScenario
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

/**
 * Typed as a plain (Scope, ParametersHolder) -> ViewModel so Koin can call it as a definition and
 * receive the base type back.
 */
class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x1x1 : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Runs on every request for this definition and yields a fresh GenreHolderViewModel each time.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel {
        // Some constructor names differ from the bound types, so match by type when editing. For
        // example, artListRepository takes ArtListPaginationFoundationRepository, and
        // requestGenreById takes RequestGenreByIdUseCase. Arguments resolve in the order written,
        // and if any lookup fails, get throws and construction stops at that point.
        return GenreHolderViewModel(
            homepageAnalytic = scope.get<HomepageAnalytic>(),
            dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
            artListRepository = scope.get<ArtListPaginationFoundationRepository>(),
            requestGenreById = scope.get<RequestGenreByIdUseCase>(),
            bookListListeners = scope.get<BookListListeners>(),
            navigationGenre = scope.get<NavigationGenre>(),
            requestGenreListByUrl = scope.get<RequestGenreListByUrlUseCase>(),
            requestSubgenresScenario = scope.get<RequestSubgenresScenario>(),
            adultContentManager = scope.get<AdultContentManager>(),
            artSliderItemMapper = scope.get<ArtSliderItemMapper>(),
            genreRepository = scope.get<GenreRepository>(),
            togglePostponedStatusForArtSliderItemScenario = scope.get<TogglePostponedStatusForArtSliderItemScenario>(),
            subscribeToBookPostponedStatusUpdateUseCase = scope.get<SubscribeToBookPostponedStatusUpdateUseCase>(),
            openBookOptionsDialogLauncherProvider = scope.get<OpenBookOptionsDialogLauncherProvider>(),
            getRecommendationsModelVersionUseCase = scope.get<GetRecommendationsModelVersionUseCase>(),
            startAppPerformanceTrace = scope.get<StartAppPerformanceTrace>(),
        )
    }
}

/*
 * Creates the PreorderArtsSliderViewModel for a Koin ViewModel definition. invoke pulls sixteen
 * collaborators from the Scope, each by class with a null qualifier and null parameters, in the
 * order written, and hands them to the view model by named argument. The repository it requests is
 * the ArtListPaginationFoundationRepository type, so the view model gets whatever the scope binds
 * to that type. Every call builds a new view model; keeping or reusing it is left to the caller.
 */
package ru.calvovel.android.shared.homepage.di

import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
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
 * Unlike the repository factory, this returns ViewModel rather than Any, so callers get the view
 * model type without a cast.
 */
public class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedViewModelOfDefaultClosure0x22x1: Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * The holder argument is ignored, so the view model takes no call-site parameters. If any of
     * the sixteen lookups has no definition, Koin throws before the constructor runs, and no
     * partial view model exists.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel {
        // Each lookup's type parameter is inferred from the declared local type. A wrongly typed
        // binding therefore fails at the lookup itself, with no casts left for the constructor
        // call.
        val dispatcherProvider: CoroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null)
        // The lookup asks for the ArtListPaginationFoundationRepository type itself, so a binding
        // registered only under some other class would not satisfy it.
        val repository: ArtListPaginationFoundationRepository = scope.get(ArtListPaginationFoundationRepository::class, null, null)
        val artSliderItemMapper: ArtSliderItemMapper = scope.get(ArtSliderItemMapper::class, null, null)
        val listeners: BookListListeners = scope.get(BookListListeners::class, null, null)
        val analytic: HomepageAnalytic = scope.get(HomepageAnalytic::class, null, null)
        // The preorder subscription and postponed-status collaborators below are separate
        // bindings. Each must be resolvable in this scope, even if the view model never uses some
        // of them.
        val subscribeToPreorderBookNotificationsScenario: SubscribeToPreorderBookNotificationsScenario = scope.get(SubscribeToPreorderBookNotificationsScenario::class, null, null)
        val togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario = scope.get(TogglePostponedStatusForArtSliderItemScenario::class, null, null)
        val subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase = scope.get(SubscribeToBookPostponedStatusUpdateUseCase::class, null, null)
        val appAnalytics: AppAnalytics = scope.get(AppAnalytics::class, null, null)
        val appNavigator: AppNavigator = scope.get(AppNavigator::class, null, null)
        val openTabUseCase: OpenTabUseCase = scope.get(OpenTabUseCase::class, null, null)
        val tileAnalytics: TileAnalytics = scope.get(TileAnalytics::class, null, null)
        val adultContentManager: AdultContentManager = scope.get(AdultContentManager::class, null, null)
        // Resolved as a provider of the launcher, not a launcher, so the view model receives what
        // is bound to OpenBookOptionsDialogLauncherProvider.
        val bookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider = scope.get(OpenBookOptionsDialogLauncherProvider::class, null, null)
        val getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase = scope.get(GetRecommendationsModelVersionUseCase::class, null, null)
        // This is the last lookup, so every dependency is resolved before construction begins.
        val startAppPerformanceTrace: StartAppPerformanceTrace = scope.get(StartAppPerformanceTrace::class, null, null)
        // Named arguments map each local to its constructor parameter, so the lookup order above
        // does not affect the wiring. The trailing comma lets a parameter be added without
        // touching the previous line.
        return PreorderArtsSliderViewModel(
            dispatcherProvider = dispatcherProvider,
            artListPaginationFoundationRepository = repository,
            artSliderItemMapper = artSliderItemMapper,
            bookListListeners = listeners,
            homepageAnalytic = analytic,
            subscribeToPreorderBookNotificationsScenario = subscribeToPreorderBookNotificationsScenario,
            togglePostponedStatusForArtSliderItemScenario = togglePostponedStatusForArtSliderItemScenario,
            subscribeToBookPostponedStatusUpdateUseCase = subscribeToBookPostponedStatusUpdateUseCase,
            appAnalytics = appAnalytics,
            appNavigator = appNavigator,
            openTabUseCase = openTabUseCase,
            tileAnalytics = tileAnalytics,
            adultContentManager = adultContentManager,
            openBookOptionsDialogLauncherProvider = bookOptionsDialogLauncherProvider,
            getRecommendationsModelVersionUseCase = getRecommendationsModelVersionUseCase,
            startAppPerformanceTrace = startAppPerformanceTrace,
        )
    }
}

/*
 * Builds a PreorderArtsSliderViewModel for Koin. invoke receives the resolving Scope and fills all
 * sixteen constructor arguments with scope.get(), so every one of those types must already have a
 * definition reachable from that scope.
 */
package ru.calvovel.android.di.homepage

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel

class SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x4 :
    Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Each scope.get() picks its definition from the declared parameter type, and the calls run in
     * the order written. If any type is undefined, Koin throws before construction and nothing is
     * returned.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel = PreorderArtsSliderViewModel(
        dispatcherProvider = scope.get(),
        artListPaginationFoundationRepository = scope.get(),
        artSliderItemMapper = scope.get(),
        bookListListeners = scope.get(),
        homepageAnalytic = scope.get(),
        subscribeToPreorderBookNotificationsScenario = scope.get(),
        togglePostponedStatusForArtSliderItemScenario = scope.get(),
        subscribeToBookPostponedStatusUpdateUseCase = scope.get(),
        appAnalytics = scope.get(),
        appNavigator = scope.get(),
        openTabUseCase = scope.get(),
        tileAnalytics = scope.get(),
        adultContentManager = scope.get(),
        openBookOptionsDialogLauncherProvider = scope.get(),
        getRecommendationsModelVersionUseCase = scope.get(),
        startAppPerformanceTrace = scope.get()
    )
}

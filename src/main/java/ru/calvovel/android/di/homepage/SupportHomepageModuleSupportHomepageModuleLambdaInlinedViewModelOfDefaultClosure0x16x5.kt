/*
 * Builds a GenreHolderViewModel for Koin from the resolving Scope alone. Each of its sixteen named
 * constructor arguments is looked up with scope.get(), and the result is returned as the ViewModel
 * base type.
 */
package ru.calvovel.android.di.homepage

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel

class SupportHomepageModuleSupportHomepageModuleLambdaInlinedViewModelOfDefaultClosure0x16x5 :
    Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Because the arguments are named, their order here need not match the constructor's order.
     * Kotlin still evaluates them top to bottom, so a missing definition fails at the first
     * unresolved type.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ViewModel = GenreHolderViewModel(
        homepageAnalytic = scope.get(),
        dispatcherProvider = scope.get(),
        artListRepository = scope.get(),
        requestGenreById = scope.get(),
        bookListListeners = scope.get(),
        navigationGenre = scope.get(),
        requestGenreListByUrl = scope.get(),
        requestSubgenresScenario = scope.get(),
        adultContentManager = scope.get(),
        artSliderItemMapper = scope.get(),
        genreRepository = scope.get(),
        togglePostponedStatusForArtSliderItemScenario = scope.get(),
        subscribeToBookPostponedStatusUpdateUseCase = scope.get(),
        openBookOptionsDialogLauncherProvider = scope.get(),
        getRecommendationsModelVersionUseCase = scope.get(),
        startAppPerformanceTrace = scope.get()
    )
}

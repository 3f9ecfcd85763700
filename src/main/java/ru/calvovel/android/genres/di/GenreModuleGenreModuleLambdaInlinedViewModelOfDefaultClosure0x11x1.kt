/*
 * Produces GenresListViewModel from six dependencies taken from scope p1:
 * RequestGenreListItemsScenario, two analytics objects, a logger, a dispatcher provider and
 * HomepageAnalytic. The scenario is built by the 0x11x1 factory function, whose dependencies
 * include the scenario from 0x11x2. Resolving the view model therefore pulls in that whole chain
 * of use cases and the repository.
 */
package ru.calvovel.android.genres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.genres.analytics.GenreAnalytics
import ru.calvovel.android.genres.analytics.TagsAnalytics
import ru.calvovel.android.genres.domain.scenario.RequestGenreListItemsScenario
import ru.calvovel.android.genres.presentation.genreslist.GenresListViewModel
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic

class GenreModuleGenreModuleLambdaInlinedViewModelOfDefaultClosure0x11x1 : Function2<Scope, ParametersHolder, GenresListViewModel> {
    /**
     * p2 is ignored, so no injection-time parameters reach the view model through this function.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ) =
        GenresListViewModel(
            requestGenreListItemsScenario = p1.get<RequestGenreListItemsScenario>(),
            genreAnalytics = p1.get<GenreAnalytics>(),
            tagsAnalytics = p1.get<TagsAnalytics>(),
            logger = p1.get<Logger>(),
            coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>(),
            homepageAnalytic = p1.get<HomepageAnalytic>(),
        )
}

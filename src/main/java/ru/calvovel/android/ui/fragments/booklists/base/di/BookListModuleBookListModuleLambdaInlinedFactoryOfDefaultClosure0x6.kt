/*
 * Builds an ArtListViewAnalyticsHandler for its Koin factory, pairing the homepage and selection
 * analytics with the two booklist use cases resolved from the given Scope.
 */
package ru.calvovel.android.ui.fragments.booklists.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.collections.analytic.SelectionAnalytic
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler

class BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x6 : (Scope, ParametersHolder) -> ArtListViewAnalyticsHandler {
    /**
     * The four get calls run in argument order on each invoke, and the ParametersHolder passed by
     * Koin is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ArtListViewAnalyticsHandler =
        ArtListViewAnalyticsHandler(
            homepageAnalytic = scope.get<HomepageAnalytic>(),
            selectionAnalytic = scope.get<SelectionAnalytic>(),
            getRecommendationsModelVersionUseCase = scope.get<GetRecommendationsModelVersionUseCase>(),
            getStringUrlFromArtListUrlDataUseCase = scope.get<GetStringUrlFromArtListUrlDataUseCase>(),
        )
}

/*
 * Builds a new TogglePostponedStatusForArtSliderItemScenario on each request from five
 * dependencies looked up in the requesting scope. They are a view holder provider, the
 * postponed-status event use case, the dispatcher provider, tile analytics and the book info
 * repository. authorsModule registers it at root.
 */
package ru.calvovel.android.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.slider.domain.SendEventForBookPostponedStatusUpdateUseCase
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario

// Koin factory definition for TogglePostponedStatusForArtSliderItemScenario
class AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x3 : (Scope, ParametersHolder) -> TogglePostponedStatusForArtSliderItemScenario {
    override fun invoke(scope: Scope, holder: ParametersHolder): TogglePostponedStatusForArtSliderItemScenario {
        // The arguments go in the constructor's positional order, and the parameters holder is
        // never read.
        return TogglePostponedStatusForArtSliderItemScenario(scope.get<BookViewHolderProvider>(), scope.get<SendEventForBookPostponedStatusUpdateUseCase>(), scope.get<CoroutineDispatcherProvider>(), scope.get<TileAnalytics>(), scope.get<BookInfoRepository>())
    }
}

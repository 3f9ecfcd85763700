/*
 * Supplies Koin's factory definition for GetBookAsPresentUseCase, looking up its four
 * collaborators in the scope on every lookup.
 */
package ru.calvovel.android.get.book.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.get.book.domain.RequestBookRepository
import ru.calvovel.android.get.book.domain.analytics.TakeBookByTokenAnalytics
import ru.calvovel.android.get.book.domain.usecase.GetBookAsPresentUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.fourthbook.domain.usecase.RefreshFourthBookOfferCacheUseCase

class ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x2 : (Scope, ParametersHolder) -> GetBookAsPresentUseCase {
    /**
     * The repository resolves to the shared singleton. The analytics argument comes through the
     * interface binding, so its own factory builds a new TakeBookByTokenAnalyticsImpl for it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBookAsPresentUseCase =
        GetBookAsPresentUseCase(
            refreshFourthBookOfferCacheUseCase = scope.get<RefreshFourthBookOfferCacheUseCase>(),
            requestBookRepository = scope.get<RequestBookRepository>(),
            logger = scope.get<Logger>(),
            takeBookByTokenAnalytics = scope.get<TakeBookByTokenAnalytics>()
        )
}

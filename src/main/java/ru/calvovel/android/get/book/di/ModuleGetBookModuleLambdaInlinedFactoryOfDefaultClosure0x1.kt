/*
 * Builds TakeBookScenario for its Koin factory definition by looking up each constructor argument
 * in the calling scope. Koin creates a new scenario on every lookup. The three book use cases also
 * come from factories, so each scenario gets its own new instances of them. Anything they reach
 * through RequestBookRepository is the one shared singleton.
 */
package ru.calvovel.android.get.book.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.scenario.GetFullDetailedBookInfoScenario
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.get.book.domain.TakeBookScenario
import ru.calvovel.android.get.book.domain.usecase.GetBookAsFreeUseCase
import ru.calvovel.android.get.book.domain.usecase.GetBookAsPresentUseCase
import ru.calvovel.android.get.book.domain.usecase.GetBookByBelverexCollectionUseCase
import ru.calvovel.android.get.book.interaction.dependency.PurchaseStatusTracker
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.purchases.common.domain.usecase.GetOrCreateUserUseCase
import ru.calvovel.android.purchases.common.domain.usecase.IsItemInProgressUseCase

class ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> TakeBookScenario {
    /**
     * Each get resolves when this runs, not when the module loads. If the container has no
     * definition for a requested type, get throws, so no scenario is returned.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TakeBookScenario =
        TakeBookScenario(
            purchaseStatusTracker = scope.get<PurchaseStatusTracker>(),
            purchaseUiManager = scope.get<PurchaseUiManager>(),
            isItemInProgressUseCase = scope.get<IsItemInProgressUseCase>(),
            getOrCreateUserUseCase = scope.get<GetOrCreateUserUseCase>(),
            appAnalytics = scope.get<AppAnalytics>(),
            logger = scope.get<Logger>(),
            getBookAsPresentUseCase = scope.get<GetBookAsPresentUseCase>(),
            getBookAsFreeUseCase = scope.get<GetBookAsFreeUseCase>(),
            getBookByBelverexCollectionUseCase = scope.get<GetBookByBelverexCollectionUseCase>(),
            fullDetailedBookInfoScenario = scope.get<GetFullDetailedBookInfoScenario>()
        )
}

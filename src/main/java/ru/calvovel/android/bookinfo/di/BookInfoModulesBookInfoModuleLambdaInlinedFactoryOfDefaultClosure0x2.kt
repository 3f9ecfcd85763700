/*
 * Builds a CheckDraftDraftReleaseDateAndRefreshScenario from six dependencies resolved in the
 * calling Koin scope: GetDraftLastReleaseDate, GetDetailedCardBookInfoFoundationScenario,
 * GetBookUseCase, a CoroutineDispatcherProvider, a Logger and an LTLocaleHelper.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.scenario.CheckDraftDraftReleaseDateAndRefreshScenario
import ru.calvovel.android.bookinfo.domain.usecase.GetDraftLastReleaseDate
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.logger.Logger

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x2 : (Scope, ParametersHolder) -> CheckDraftDraftReleaseDateAndRefreshScenario {
    /**
     * GetDraftLastReleaseDate, GetDetailedCardBookInfoFoundationScenario and GetBookUseCase are
     * factory entries, so each scenario gets fresh instances of them. The GetDraftLastReleaseDate
     * still wraps the one single DraftLastDateReleaseRepository.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckDraftDraftReleaseDateAndRefreshScenario =
        CheckDraftDraftReleaseDateAndRefreshScenario(
            getDraftLastReleaseDate = scope.get<GetDraftLastReleaseDate>(null, null),
            getDetailedCardBookInfoFoundationScenario = scope.get<GetDetailedCardBookInfoFoundationScenario>(null, null),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null),
            bookUseCase = scope.get<GetBookUseCase>(null, null),
            logger = scope.get<Logger>(null, null),
            localeHelper = scope.get<LTLocaleHelper>(null, null)
        )
}

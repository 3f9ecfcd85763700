/*
 * Builds a GetDetailedBookInfoWithServerBookSourceScenario from a GetDetailedCardBookInfoUseCase
 * and a GetArtFilesUseCase looked up in the calling Koin scope.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceScenario
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x10 : (Scope, ParametersHolder) -> GetDetailedBookInfoWithServerBookSourceScenario {
    /**
     * Both lookups pass no qualifier and no parameters. The unqualified definitions are used, and
     * any parameters the caller supplied are not passed on.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDetailedBookInfoWithServerBookSourceScenario =
        GetDetailedBookInfoWithServerBookSourceScenario(
            getDetailedCardBookInfoUseCase = scope.get<GetDetailedCardBookInfoUseCase>(null, null),
            getArtFilesUseCase = scope.get<GetArtFilesUseCase>(null, null)
        )
}

/*
 * Koin factory definition for ReportPaperMatchingErrorUseCase. It resolves the repository by the
 * PaperMatchingErrorRepository interface, so it receives whatever the module binds there, which is
 * PaperMatchingErrorRepositoryImpl.
 */
package ru.calvovel.android.paper.matchingerror.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.paper.matchingerror.domain.repo.PaperMatchingErrorRepository
import ru.calvovel.android.paper.matchingerror.domain.usecase.ReportPaperMatchingErrorUseCase

class PaperMatchingErrorModulePaperMatchingErrorModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, ReportPaperMatchingErrorUseCase> {
    /**
     * parametersHolder is not read, because the use case needs only the repository from the scope.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ReportPaperMatchingErrorUseCase =
        ReportPaperMatchingErrorUseCase(paperMatchingErrorRepository = scope.get<PaperMatchingErrorRepository>())
}

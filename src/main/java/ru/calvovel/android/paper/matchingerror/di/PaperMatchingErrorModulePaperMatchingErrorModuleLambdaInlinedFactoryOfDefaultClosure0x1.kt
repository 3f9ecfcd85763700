/*
 * Koin factory definition that builds a PaperMatchingErrorRepositoryImpl, taking its PaperApi from
 * the resolving scope and ignoring any parameters passed in.
 */
package ru.calvovel.android.paper.matchingerror.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.api.PaperApi
import ru.calvovel.android.paper.matchingerror.data.PaperMatchingErrorRepositoryImpl

class PaperMatchingErrorModulePaperMatchingErrorModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, PaperMatchingErrorRepositoryImpl> {
    /**
     * scope.get throws when no PaperApi definition can be resolved from this scope.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PaperMatchingErrorRepositoryImpl =
        PaperMatchingErrorRepositoryImpl(paperApi = scope.get<PaperApi>())
}

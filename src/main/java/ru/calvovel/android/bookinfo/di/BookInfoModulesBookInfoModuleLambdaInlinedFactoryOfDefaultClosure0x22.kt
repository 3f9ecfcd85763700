/*
 * Koin definition that builds an IsSolnoVioScreenEnabledUseCase from the scope's AbTestService,
 * ignoring call-site parameters.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.bookinfo.domain.draftchapters.IsSolnoVioScreenEnabledUseCase

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x22 : Function2<Scope, ParametersHolder, IsSolnoVioScreenEnabledUseCase> {

    /**
     * AbTestService is also the first dependency resolved for
     * ShouldShowAuthOnAuthorSubscribedUseCase.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): IsSolnoVioScreenEnabledUseCase =
        IsSolnoVioScreenEnabledUseCase(p1.get<AbTestService>())
}

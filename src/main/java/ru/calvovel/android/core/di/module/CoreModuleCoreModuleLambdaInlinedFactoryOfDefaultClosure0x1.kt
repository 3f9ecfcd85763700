/*
 * Koin definition written as a class. CoreModule registers it with factory, so Koin calls invoke
 * on every request, and each call builds a new IsDefaultCurrentContentLanguageUseCase around the
 * ContentLanguageRepository resolved from the scope.
 */
package ru.calvovel.android.core.di.module

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.domain.ContentLanguageRepository
import ru.calvovel.android.core.domain.IsDefaultCurrentContentLanguageUseCase

class CoreModuleCoreModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder) = IsDefaultCurrentContentLanguageUseCase(scope.get<ContentLanguageRepository>())
}

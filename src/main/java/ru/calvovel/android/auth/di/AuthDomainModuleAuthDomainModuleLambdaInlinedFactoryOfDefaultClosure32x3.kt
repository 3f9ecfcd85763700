/*
 * Serves as the Koin factory body for GetAttachContactTypeUseCase. It builds the use case from an
 * AbTestService and an AttachContactTypeRepository, both taken from the scope.
 */
package ru.calvovel.android.auth.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.authorization.domain.AttachContactTypeRepository
import ru.calvovel.android.authorization.domain.scenario.GetAttachContactTypeUseCase

class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure32x3 : Function2<Scope, ParametersHolder, GetAttachContactTypeUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetAttachContactTypeUseCase {
        // Arguments are positional: the service comes first and the repository second. Both are
        // resolved unqualified, and the holder is unused.
        return GetAttachContactTypeUseCase(scope.get(AbTestService::class, null, null),
            scope.get(AttachContactTypeRepository::class, null, null))
    }
}

/*
 * Koin factory that builds a GetParentSequenceNameUseCase from the SequenceRepository found in the
 * resolving scope, giving a new use case on each request.
 */
package ru.calvovel.android.sequence.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.sequence.domain.SequenceRepository
import ru.calvovel.android.sequence.domain.usecase.GetParentSequenceNameUseCase

class FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, GetParentSequenceNameUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetParentSequenceNameUseCase {
        // Koin's get throws when no SequenceRepository definition is reachable, so no use case is
        // built in that case.
        val repository = scope.get<SequenceRepository>()
        return GetParentSequenceNameUseCase(repository)
    }
}

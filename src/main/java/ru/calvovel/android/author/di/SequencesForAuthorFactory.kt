/*
 * Builds a new GetSequencesForAuthorUseCase on each request from the scope's SequenceRepository.
 * authorsModule registers it as a root-level factory.
 */
package ru.calvovel.android.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.author.domain.GetSequencesForAuthorUseCase
import ru.calvovel.android.sequence.domain.SequenceRepository

// Koin factory definition for GetSequencesForAuthorUseCase
class AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x2 : (Scope, ParametersHolder) -> GetSequencesForAuthorUseCase {
    /**
     * The parameters holder goes unused.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetSequencesForAuthorUseCase {
        return GetSequencesForAuthorUseCase(scope.get<SequenceRepository>())
    }
}

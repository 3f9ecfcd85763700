/*
 * Builds a new GetRefreshedSequencesForAuthorUseCase on each request from the scope's
 * SequenceRepository. authorsModule registers it at root, next to the plain sequences factory,
 * which uses the same repository type.
 */
package ru.calvovel.android.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.author.domain.GetRefreshedSequencesForAuthorUseCase
import ru.calvovel.android.sequence.domain.SequenceRepository

// Koin factory definition for GetRefreshedSequencesForAuthorUseCase
class AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> GetRefreshedSequencesForAuthorUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetRefreshedSequencesForAuthorUseCase {
        return GetRefreshedSequencesForAuthorUseCase(scope.get<SequenceRepository>())
    }
}

/*
 * Builds a new GetDonationAvailabilityUseCase on each request around the scope's AuthorRepository.
 * authorsModule registers it at root level.
 */
package ru.calvovel.android.author.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.author.domain.GetDonationAvailabilityUseCase
import ru.calvovel.android.shared.author.domain.AuthorRepository

// Koin factory definition for GetDonationAvailabilityUseCase
class AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x7 : (Scope, ParametersHolder) -> GetDonationAvailabilityUseCase {
    /**
     * Ignores the parameters holder; the repository lookup is the only input.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetDonationAvailabilityUseCase {
        return GetDonationAvailabilityUseCase(scope.get<AuthorRepository>())
    }
}

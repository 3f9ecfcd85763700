/*
 * Koin factory that builds IsDefaultCurrentContentLanguageUseCase around the
 * ContentLanguageRepository interface rather than a concrete class.
 */
package ru.calvovel.android.core.di.module

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.domain.ContentLanguageRepository
import ru.calvovel.android.core.domain.IsDefaultCurrentContentLanguageUseCase

internal class IsDefaultCurrentContentLanguageUseCaseFactory : Function2<Scope, ParametersHolder, IsDefaultCurrentContentLanguageUseCase>
{
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsDefaultCurrentContentLanguageUseCase {
        // Lookup is by the interface type, so an implementation must be registered under
        // ContentLanguageRepository itself.
        return IsDefaultCurrentContentLanguageUseCase(scope.get(ContentLanguageRepository::class, null, null)   )

    }
}

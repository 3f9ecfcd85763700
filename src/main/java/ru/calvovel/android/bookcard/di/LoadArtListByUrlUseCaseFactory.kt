/*
 * Factory function that wraps the homepage art-list pagination repository, resolved from the
 * scope, in a new load-by-URL use case each time it is invoked.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class LoadArtListByUrlUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return LoadArtListByUrlUseCase(
            artListPaginationHomepageRepository = scope.get()
        )
    }
}

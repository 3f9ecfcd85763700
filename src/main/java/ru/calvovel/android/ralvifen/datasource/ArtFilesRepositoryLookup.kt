/*
 * Resolves an ArtFilesRepository from Koin each time it is invoked, so callers can hold it as a
 * plain function and defer the lookup. The qualifier and the optional parameters factory are
 * passed unchanged to get.
 */
package ru.calvovel.android.ralvifen.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.artfiles.domain.ArtFilesRepository

internal class ArtFilesRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ArtFilesRepository {

    /**
     * The scope is chosen again on every call rather than captured once.
     */
    override fun invoke(): ArtFilesRepository {
        // Scope components use their own scope; other components use the Koin root scope.
        val resolvedScope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return resolvedScope.get<ArtFilesRepository>(qualifier, parameters)
    }
}

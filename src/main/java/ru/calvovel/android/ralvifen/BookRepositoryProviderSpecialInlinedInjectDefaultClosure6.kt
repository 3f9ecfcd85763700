/*
 * Supplies a PostponedBookListFoundationRepository from Koin on each invoke, taken from the
 * component's own scope when it is a KoinScopeComponent and from the root scope otherwise, with
 * the stored qualifier and parameter factory.
 */
package ru.calvovel.android.ralvifen

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository

class BookRepositoryProviderSpecialInlinedInjectDefaultClosure6(
    private val component: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameter: kotlin.Function0<org.koin.core.parameter.ParametersHolder>?,
) : kotlin.Function0<PostponedBookListFoundationRepository> {
    override fun invoke(): PostponedBookListFoundationRepository {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier selects only an unqualified definition, so a repository registered
        // under a name is found only when that name is passed in as the qualifier.
        val instance: PostponedBookListFoundationRepository =
            scope.get(PostponedBookListFoundationRepository::class, qualifier, parameter)
        return instance
    }
}

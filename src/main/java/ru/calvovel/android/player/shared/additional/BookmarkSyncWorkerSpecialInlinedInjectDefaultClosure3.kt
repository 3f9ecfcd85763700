/*
 * Resolves a BookmarkRepository from Koin on each invocation, choosing the component's own scope
 * when it has one and the root scope otherwise.
 */
package ru.calvovel.android.player.shared.additional

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.domain.repository.BookmarkRepository

public class BookmarkSyncWorkerSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BookmarkRepository {
    override fun invoke(): BookmarkRepository {
        val scope =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Nothing is cached here: every call is a fresh lookup, so whether callers share one
        // instance depends on how the repository is declared in Koin.
        return scope.get(BookmarkRepository::class, qualifier, parameters)
    }
}

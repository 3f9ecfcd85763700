/*
 * Resolves a DiInitializer from Koin each time it is invoked, looking in the component's own scope
 * if present and otherwise in the root scope.
 */
package ru.calvovel.android.audiobookmark.data.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.DiInitializer

internal class BookmarkFSyncWorkerSpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> DiInitializer {
    override fun invoke(): DiInitializer {
        // Components without their own scope resolve against the root scope held by their Koin
        // instance's scope registry.
        val _scope_ = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier selects the unqualified definition, a null function passes no
        // parameters, and nothing is cached.
        return _scope_.get<DiInitializer>(qualifier, function)
    }
}

/*
 * Resolves a DiInitializer from Koin on each invocation, choosing the component's own scope when
 * available and otherwise the root scope of its Koin instance.
 */
package ru.calvovel.android.audiobookmark.data.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.DiInitializer

internal class AutoBookmarkFSyncWorkerSpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> DiInitializer {
    override fun invoke(): DiInitializer {
        // Choosing the scope at call time, not at construction, means resolution uses the scope
        // the component has when the value is requested.
        val _scope_ = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier targets the default definition, and a null function supplies no
        // parameters.
        return _scope_.get<DiInitializer>(qualifier, function)
    }
}

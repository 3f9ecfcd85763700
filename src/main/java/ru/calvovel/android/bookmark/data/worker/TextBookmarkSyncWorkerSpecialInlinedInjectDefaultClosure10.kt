package ru.calvovel.android.bookmark.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.DiInitializer

/**
 * Lazily resolves [DiInitializer] from the component's scope, or from the root scope otherwise.
 */
class TextBookmarkSyncWorkerSpecialInlinedInjectDefaultClosure10(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> DiInitializer {

    /**
     * Nothing is cached here, so every invocation performs a fresh lookup in the chosen scope.
     */
    override fun invoke(): DiInitializer {
        // A scope component uses its own scope, so scoped definitions are visible. Other
        // components go through the Koin root scope instead.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier, function)
    }
}

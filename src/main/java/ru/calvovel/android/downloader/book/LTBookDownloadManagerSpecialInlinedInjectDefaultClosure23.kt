/*
 * Defers resolution of an IsNeedToUseArtFileLinkUseCase to invoke, which picks a Koin scope from
 * the stored component and requests that type.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.downloader.domain.IsNeedToUseArtFileLinkUseCase

/**
 * The qualifier distinguishes between several definitions of the same type; null requests the
 * unqualified one.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure23(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<IsNeedToUseArtFileLinkUseCase> {
    override fun invoke(): IsNeedToUseArtFileLinkUseCase {
        // KoinScopeComponent resolves from its own scope so scoped definitions apply; others are
        // routed via the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The parameter factory is passed through as a lambda, not evaluated here.
        return t.get(
            qualifier = qualifier,
            parameters = function,
            clazz = IsNeedToUseArtFileLinkUseCase::class
        )
    }
}

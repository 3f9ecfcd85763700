/*
 * Resolves a SyncQuotesUseCase from Koin on invocation.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookquote.domain.SyncQuotesUseCase

/**
 * The component, qualifier and parameter supplier are fixed once here and reused by every invoke,
 * and a null parameters value means no injection parameters are passed.
 */
class ReaderPresenterSpecialInlinedInjectDefaultClosure19(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SyncQuotesUseCase {

    override fun invoke(): SyncQuotesUseCase {
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(SyncQuotesUseCase::class, qualifier, parameters)
    }
}

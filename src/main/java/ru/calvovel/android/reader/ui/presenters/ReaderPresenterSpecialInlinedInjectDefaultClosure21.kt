/*
 * Resolves SubscribeOnBookQuotesByArtIdUseCase through Koin when the function is invoked.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookquote.domain.SubscribeOnBookQuotesByArtIdUseCase

/**
 * Stores only the lookup inputs, and the use case itself is not created until invoke, which asks
 * the selected scope using the stored qualifier and parameters.
 */
class ReaderPresenterSpecialInlinedInjectDefaultClosure21(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SubscribeOnBookQuotesByArtIdUseCase {

    override fun invoke(): SubscribeOnBookQuotesByArtIdUseCase {
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(SubscribeOnBookQuotesByArtIdUseCase::class, qualifier, parameters)
    }
}

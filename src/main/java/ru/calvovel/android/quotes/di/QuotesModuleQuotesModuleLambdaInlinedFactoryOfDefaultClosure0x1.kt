/*
 * Koin definition that builds a PublishQuoteUseCase from the repository in the calling scope. It
 * is registered as a factory, so invoke runs again on every request.
 */
package ru.calvovel.android.quotes.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.quotes.domain.PublishQuoteUseCase
import ru.calvovel.android.quotes.domain.QuotesRepository

class QuotesModuleQuotesModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> PublishQuoteUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): PublishQuoteUseCase {
        val repository = scope.get<QuotesRepository>()
        return PublishQuoteUseCase(repository)
    }
}

/*
 * Hands out an InsertDownloadedWebtoonImageUseCase on demand: invoke picks a Koin scope from the
 * stored component and asks it for that type with the stored qualifier and parameters.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.webtoon.domain.usecase.InsertDownloadedWebtoonImageUseCase

class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure16(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<InsertDownloadedWebtoonImageUseCase> {
    /**
     * The lookup happens at call time, so the definition must be registered before invoke runs;
     * Koin's get throws otherwise.
     */
    override fun invoke(): InsertDownloadedWebtoonImageUseCase {
        // A scope component resolves from its own scope; any other KoinComponent is handed to
        // the Koin root scope instead.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return t.get(
            qualifier = qualifier,
            parameters = function,
            clazz = InsertDownloadedWebtoonImageUseCase::class
        )
    }
}

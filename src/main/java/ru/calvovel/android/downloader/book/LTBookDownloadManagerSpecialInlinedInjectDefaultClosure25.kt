/*
 * Fetches a GetArtFileInfoForDownloadUseCase from Koin whenever invoke is called, passing along
 * the qualifier and parameter factory captured at construction.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.downloader.book.domain.GetArtFileInfoForDownloadUseCase

/**
 * As a Function0 it can be stored and called later; no lookup happens until then.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure25(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<GetArtFileInfoForDownloadUseCase> {
    override fun invoke(): GetArtFileInfoForDownloadUseCase {
        // A KoinScopeComponent resolves within its own scope so scoped bindings are honoured;
        // others use the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // A null function means no parameters are supplied to the definition.
        return t.get(
            qualifier = qualifier,
            parameters = function,
            clazz = GetArtFileInfoForDownloadUseCase::class
        )
    }
}

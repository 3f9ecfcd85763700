/*
 * Resolves a GetNotDownloadedWebtoonChapterIndicesUseCase lazily through Koin, selecting the scope
 * from the stored component and requesting that single type on each invoke.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.downloader.book.domain.GetNotDownloadedWebtoonChapterIndicesUseCase

class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure26(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<GetNotDownloadedWebtoonChapterIndicesUseCase> {
    /**
     * Nothing is memoised, so repeated calls repeat the lookup; whether they get the same instance
     * depends on the Koin definition.
     */
    override fun invoke(): GetNotDownloadedWebtoonChapterIndicesUseCase {
        // KoinScopeComponent uses its own scope for resolution; every other component is handed to
        // the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // A missing definition makes Koin's get throw here.
        return t.get(
            qualifier = qualifier,
            parameters = function,
            clazz = GetNotDownloadedWebtoonChapterIndicesUseCase::class
        )
    }
}

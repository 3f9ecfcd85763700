/*
 * Defers getting a RemoveDownloadedWebtoonChapterUseCase from Koin until invoke, which chooses a
 * scope and requests that one type.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.webtoon.domain.usecase.RemoveDownloadedWebtoonChapterUseCase

/**
 * Implementing Function0 lets the caller hold this as a plain provider and pay for resolution only
 * when it is called.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure17(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<RemoveDownloadedWebtoonChapterUseCase> {
    override fun invoke(): RemoveDownloadedWebtoonChapterUseCase {
        // KoinScopeComponent uses its scope, so scoped definitions are found; other components
        // fall back to the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The parameter lambda is forwarded unevaluated, leaving Koin to decide when to run it.
        return t.get(
            qualifier = qualifier,
            parameters = function,
            clazz = RemoveDownloadedWebtoonChapterUseCase::class
        )
    }
}

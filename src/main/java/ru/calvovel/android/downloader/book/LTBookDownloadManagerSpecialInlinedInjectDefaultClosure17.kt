package ru.calvovel.android.downloader.book

import androidx.compose.foundation.text.selection.l_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.webtoon.domain.usecase.RemoveDownloadedWebtoonChapterUseCase

/**
 * Deferred Koin lookup of RemoveDownloadedWebtoonChapterUseCase; the parameter supplier, when
 * present, is only called during get.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure17(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<RemoveDownloadedWebtoonChapterUseCase> {
    override fun invoke(): RemoveDownloadedWebtoonChapterUseCase {
        // KoinScopeComponent uses its scope, so scoped definitions are found; other components
        // fall back to l_2.e.
        val t = if (component is KoinScopeComponent) component.scope else l_2.e(component)
        return t.get(
            qualifier = qualifier,
            parameters = function,
            clazz = RemoveDownloadedWebtoonChapterUseCase::class
        )
    }
}

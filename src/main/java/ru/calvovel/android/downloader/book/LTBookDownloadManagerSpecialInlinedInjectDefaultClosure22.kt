package ru.calvovel.android.downloader.book

import androidx.compose.foundation.text.selection.l_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository

/**
 * Deferred Koin lookup of DownloadedBookIdsRepository; this class keeps no instance, so each
 * invoke runs a fresh container lookup.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure22(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<DownloadedBookIdsRepository> {
    override fun invoke(): DownloadedBookIdsRepository {
        // A scope component uses its own scope; all other components fall back to l_2.e.
        val t = if (component is KoinScopeComponent) component.scope else l_2.e(component)
        return t.get(qualifier = qualifier, parameters = function, clazz = DownloadedBookIdsRepository::class)
    }
}

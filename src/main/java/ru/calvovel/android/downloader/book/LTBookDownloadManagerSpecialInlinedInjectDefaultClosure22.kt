/*
 * Supplies a DownloadedBookIdsRepository by querying Koin at call time, with the stored qualifier
 * and optional parameter factory.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository

class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure22(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<DownloadedBookIdsRepository> {
    /**
     * Each call repeats the scope choice and the lookup; no result is kept in this object.
     */
    override fun invoke(): DownloadedBookIdsRepository {
        // A scope component uses its own scope; all other components fall back to the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // If no matching definition is registered, Koin's get throws from here.
        return t.get(qualifier = qualifier, parameters = function, clazz = DownloadedBookIdsRepository::class)
    }
}

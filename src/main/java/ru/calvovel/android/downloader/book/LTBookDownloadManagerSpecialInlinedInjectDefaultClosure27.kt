/*
 * Provides a SendNonFatalUseCase from Koin on demand, with the scope picked from the stored
 * component at each call.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase

/**
 * Qualifier and parameter factory may both be null, meaning the default definition with no
 * parameters.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure27(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<SendNonFatalUseCase> {
    override fun invoke(): SendNonFatalUseCase {
        // Scope components resolve from their scope; plain components fall back to the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The lookup can throw if no definition matches.
        return t.get(qualifier = qualifier, parameters = function, clazz = SendNonFatalUseCase::class)
    }
}

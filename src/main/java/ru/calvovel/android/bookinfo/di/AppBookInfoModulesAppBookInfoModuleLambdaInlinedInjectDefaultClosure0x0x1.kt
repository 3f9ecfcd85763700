/*
 * Fetches a MiniBookManagerCacheProvider from a Koin scope on demand: the object keeps a scope,
 * qualifier and parameters, and each invoke runs a new lookup with them.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.data.MiniBookManagerCacheProvider

internal class AppBookInfoModulesAppBookInfoModuleLambdaInlinedInjectDefaultClosure0x0x1(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MiniBookManagerCacheProvider {

    /**
     * Nothing is resolved at construction, only here; a null qualifier or null parameters are
     * passed through to the lookup unchanged.
     */
    override fun invoke(): MiniBookManagerCacheProvider =
        scope.get(MiniBookManagerCacheProvider::class, qualifier, parameters)
}

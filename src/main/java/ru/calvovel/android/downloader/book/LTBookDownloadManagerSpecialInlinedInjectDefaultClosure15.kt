/*
 * Resolves a GetArtFileFromLocalStorageUseCase from Koin whenever the function is called, using
 * the component, qualifier and parameter factory captured at construction.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.artfiles.domain.GetArtFileFromLocalStorageUseCase

/**
 * A null qualifier asks for the unqualified definition, and a null function passes no parameters.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure15(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<GetArtFileFromLocalStorageUseCase> {
    /**
     * Nothing is cached here, so every call repeats the lookup.
     */
    override fun invoke(): GetArtFileFromLocalStorageUseCase {
        // KoinScopeComponent resolves from its scope so scoped bindings apply; otherwise the
        // component goes to the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return t.get(
            qualifier = qualifier,
            parameters = function,
            clazz = GetArtFileFromLocalStorageUseCase::class,
        )
    }
}

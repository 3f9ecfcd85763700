/*
 * Lazily resolves a LocalDbBookDataSource from Koin each time it is invoked, passing the stored
 * qualifier and parameter supplier to the lookup.
 */
package ru.calvovel.android.ralvifen.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookinfo.data.LocalDbBookDataSource

class BaseMiniBookCachedDataSourceSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LocalDbBookDataSource {
    /**
     * A KoinScopeComponent resolves from its own scope; any other component falls back to the Koin
     * root scope.
     */
    override fun invoke(): LocalDbBookDataSource = when (component) {
        is KoinScopeComponent -> component.scope
        else -> component.getKoin().scopeRegistry.rootScope
    }.get(
        clazz = LocalDbBookDataSource::class,
        qualifier = qualifier,
        parameters = parameters
    )
}

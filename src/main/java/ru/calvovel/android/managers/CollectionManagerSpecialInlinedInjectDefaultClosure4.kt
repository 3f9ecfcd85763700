/*
 * Deferred DatabaseHelper supplier resolved through Koin each time it is invoked, not when the
 * supplier is built, with the stored qualifier selecting the definition.
 */
package ru.calvovel.android.managers

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.db.DatabaseHelper

class CollectionManagerSpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DatabaseHelper {
    /**
     * KoinScopeComponent instances resolve from their scope; plain components resolve from the
     * application's root scope.
     */
    override fun invoke(): DatabaseHelper = when (component) {
        is KoinScopeComponent -> component.scope
        else -> component.getKoin().scopeRegistry.rootScope
    }.get(qualifier, parameters)
}

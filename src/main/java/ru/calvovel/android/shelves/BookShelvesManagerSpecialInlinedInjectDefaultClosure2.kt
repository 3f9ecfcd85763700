/*
 * Resolves a FolderMapper through Koin for the given component, asking either the component's own
 * scope or the root scope on every invocation.
 */
package ru.calvovel.android.shelves

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BookShelvesManagerSpecialInlinedInjectDefaultClosure2(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> FolderMapper {

    override fun invoke(): FolderMapper {
        // Scoped components resolve from their own scope, others from the root scope
        val scope =
            if (component is KoinScopeComponent) {
                component.scope
            } else {
                component.getKoin().scopeRegistry.rootScope
            }
        // A null qualifier selects the unqualified FolderMapper definition; parameters, when
        // given, are passed to its definition.
        return scope.get(FolderMapper::class, qualifier, parameters)
    }
}

/*
 * Turns a Koin lookup of DiInitializer into a callable, and each call to invoke repeats both the
 * choice of scope and the lookup instead of keeping the result.
 */
package ru.calvovel.android.bookquote.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.commons.di.DiInitializer

class DiInitializerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DiInitializer {
    override fun invoke(): DiInitializer {
        val scope =
            (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // Koin throws when no DiInitializer definition matches the qualifier in the chosen scope.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}

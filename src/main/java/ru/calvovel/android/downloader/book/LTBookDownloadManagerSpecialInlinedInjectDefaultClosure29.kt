/*
 * Resolves a GetCorrectFileNameScenario from Koin whenever invoked, taking it from the component's
 * own scope if it has one, else the root scope.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.downloader.book.domain.GetCorrectFileNameScenario

/**
 * Construction does no lookup; the three fields are only read inside invoke.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure29(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<GetCorrectFileNameScenario> {
    override fun invoke(): GetCorrectFileNameScenario {
        // KoinScopeComponent answers from its own scope so scoped definitions are used; others go
        // to the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The parameter lambda goes to Koin unevaluated, and a null qualifier requests the
        // unqualified definition.
        return t.get(
            qualifier = qualifier,
            parameters = function,
            clazz = GetCorrectFileNameScenario::class
        )
    }
}

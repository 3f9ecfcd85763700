/*
 * Returns the DiInitializer from Koin each time it is invoked, using the stored qualifier and
 * parameters provider. Because the lookup itself goes through Koin, a DiInitializer binding must
 * already exist before initDi can be called on the result.
 */
package ru.calvovel.android.bookposition.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.DiInitializer

class TextBookPositionSyncWorkerSpecialInlinedInjectDefaultClosure7(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<DiInitializer> {
    override fun invoke(): DiInitializer {
        // Prefers the component's scope; other components fall back to the Koin root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            clazz = DiInitializer::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}

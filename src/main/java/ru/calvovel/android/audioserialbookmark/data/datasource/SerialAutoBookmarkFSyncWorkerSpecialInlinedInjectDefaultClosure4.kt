/*
 * Defers fetching a DiInitializer from Koin until invoke runs. Each call repeats the full lookup
 * with the stored qualifier and parameters.
 */
package ru.calvovel.android.audioserialbookmark.data.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.DiInitializer

internal class SerialAutoBookmarkFSyncWorkerSpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<DiInitializer> {

    override fun invoke(): DiInitializer {
        // A KoinScopeComponent uses its own scope, and any other component uses the Koin root
        // scope.
        val actualComponent = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return actualComponent.get(DiInitializer::class, qualifier, function)
    }
}

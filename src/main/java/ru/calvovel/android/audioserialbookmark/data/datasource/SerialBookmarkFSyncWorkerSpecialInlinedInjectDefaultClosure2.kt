/*
 * Delays resolving AudioSerialBookmarkRepository from Koin until invoke is called. Every call
 * repeats the lookup with the stored qualifier and parameter function.
 */
package ru.calvovel.android.audioserialbookmark.data.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.audioserialbookmark.domain.repository.AudioSerialBookmarkRepository

internal class SerialBookmarkFSyncWorkerSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<AudioSerialBookmarkRepository> {

    override fun invoke(): AudioSerialBookmarkRepository {
        // Only a KoinScopeComponent exposes its own scope. Every other KoinComponent is served
        // from the Koin root scope.
        val actualComponent = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return actualComponent.get(AudioSerialBookmarkRepository::class, qualifier, function)
    }
}

/*
 * Looks up an AudioDownloadStateRepository in Koin at each invocation, with nothing cached between
 * calls and the optional qualifier and parameter factory forwarded.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure12(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> AudioDownloadStateRepository {
    override fun invoke(): AudioDownloadStateRepository {
        // The component's own scope is used when it is a KoinScopeComponent, the root scope
        // otherwise; a type with no definition makes the get call throw.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(AudioDownloadStateRepository::class, qualifier, function)
    }
}

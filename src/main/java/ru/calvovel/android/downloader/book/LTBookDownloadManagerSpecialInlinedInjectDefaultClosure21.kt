/*
 * Looks up a StopAudiobookAndCleanPlayerUseCase in Koin on each invoke, first choosing between the
 * component's own scope and the root scope.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.domain.usecase.StopAudiobookAndCleanPlayerUseCase

/**
 * Holding the component, not a resolved scope, means the scope is chosen fresh at every call.
 */
class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure21(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<StopAudiobookAndCleanPlayerUseCase> {
    override fun invoke(): StopAudiobookAndCleanPlayerUseCase {
        // KoinScopeComponent resolves within its scope; any other component is passed to the Koin root scope for
        // its scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // A null qualifier selects the default definition; a null function means the definition
        // gets no parameters.
        return t.get(
            qualifier = qualifier,
            parameters = function,
            clazz = StopAudiobookAndCleanPlayerUseCase::class
        )
    }
}

/*
 * Function object that obtains a ReadersLoadPerformanceTrack from Koin when invoked.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.performance.interaction.tracker.ReadersLoadPerformanceTrack

class ReaderPresenterSpecialInlinedInjectDefaultClosure25(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ReadersLoadPerformanceTrack {

    override fun invoke(): ReadersLoadPerformanceTrack {
        // Because component.scope is read inside invoke, the lookup uses whatever scope the
        // component exposes at that moment, and falls back to the root scope when the component
        // has none.
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(ReadersLoadPerformanceTrack::class, qualifier, parameters)
    }
}

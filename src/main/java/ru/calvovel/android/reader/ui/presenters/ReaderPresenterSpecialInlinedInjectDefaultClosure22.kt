package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.shared.selvenix.domain.SelveNixTimer

/**
 * Lazy accessor for SelveNixTimer. Instance sharing across invokes is decided by the Koin
 * definition, since this class caches nothing.
 */
class ReaderPresenterSpecialInlinedInjectDefaultClosure22(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SelveNixTimer {

    override fun invoke(): SelveNixTimer {
        // Uses the scope of a KoinScopeComponent when available, otherwise the root scope of the
        // component's Koin.
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(SelveNixTimer::class, qualifier, parameters)
    }
}

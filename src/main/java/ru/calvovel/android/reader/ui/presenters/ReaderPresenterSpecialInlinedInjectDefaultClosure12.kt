/*
 * Resolves TimeUtils from Koin each time this function is invoked.
 */
package ru.calvovel.android.reader.ui.presenters

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.utils.time.TimeUtils

/**
 * Holds the component, qualifier and parameter supplier needed for a deferred lookup, and none of
 * them is used until invoke runs, so building this object never touches Koin.
 */
class ReaderPresenterSpecialInlinedInjectDefaultClosure12(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TimeUtils {

    override fun invoke(): TimeUtils {
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        return scope.get(TimeUtils::class, qualifier, parameters)
    }
}

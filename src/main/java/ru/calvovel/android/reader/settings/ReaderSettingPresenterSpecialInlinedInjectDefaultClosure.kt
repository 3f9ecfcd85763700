/*
 * When invoked, resolves LTPreferences from the component's own scope if it is a
 * KoinScopeComponent, and otherwise from Koin's root scope. It forwards the optional qualifier and
 * parameter supplier unchanged.
 */
package ru.calvovel.android.reader.settings

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.preferences.LTPreferences

class ReaderSettingPresenterSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?) : () -> Any{

    override fun invoke(): Any {
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<LTPreferences>(qualifier, function)
    }
}

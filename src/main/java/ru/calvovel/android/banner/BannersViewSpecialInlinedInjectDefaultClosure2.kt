/*
 * Performs the same lookup for a Logger. Scope components resolve from their own scope and others
 * from the global Koin instance. A missing definition makes Koin throw when invoke runs, not when
 * this object is built.
 */
package ru.calvovel.android.banner

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class BannersViewSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Logger {
    override fun invoke(): Logger = if (component is KoinScopeComponent) {
        component.scope.get<Logger>(qualifier, parameters)
    } else {
        component.getKoin().get(qualifier, parameters)
    }
}

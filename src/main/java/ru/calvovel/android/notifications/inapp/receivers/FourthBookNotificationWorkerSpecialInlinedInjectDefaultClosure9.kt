/*
 * Resolves an AppConfigurationProvider from Koin each time it is invoked. It is the provider
 * function behind lazy injection and forwards the stored qualifier and parameters unchanged.
 */
package ru.calvovel.android.notifications.inapp.receivers

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class FourthBookNotificationWorkerSpecialInlinedInjectDefaultClosure9(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> AppConfigurationProvider {

    /**
     * Each call performs a new lookup, and the result is not stored. Callers that need a single
     * instance rely on a lazy wrapper or a single definition.
     */
    override fun invoke(): AppConfigurationProvider {
        val component = component
        // Scope components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) {
            component.scope.get(AppConfigurationProvider::class, qualifier, parameters)
        } else {
            // Koin's get throws when no definition matches, so the failure appears at first use
            // rather than at construction.
            component.getKoin().get(AppConfigurationProvider::class, qualifier, parameters)
        }
    }
}

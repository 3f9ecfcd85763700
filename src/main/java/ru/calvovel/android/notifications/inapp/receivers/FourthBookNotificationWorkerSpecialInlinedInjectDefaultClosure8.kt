/*
 * Resolves a DiInitializer from Koin each time it is invoked. It acts as the provider function for
 * lazy injection, using the stored component, qualifier and optional parameters.
 */
package ru.calvovel.android.notifications.inapp.receivers

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.DiInitializer

class FourthBookNotificationWorkerSpecialInlinedInjectDefaultClosure8(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> DiInitializer {

    /**
     * Nothing is cached, so each call repeats the lookup. Instance sharing comes from the Koin
     * definition, not from this class.
     */
    override fun invoke(): DiInitializer {
        val component = component
        // Scope components resolve from their own scope, others from the root scope
        return if (component is KoinScopeComponent) {
            // Throws from Koin if no DiInitializer matches the qualifier in this scope.
            component.scope.get(DiInitializer::class, qualifier, parameters)
        } else {
            component.getKoin().get(DiInitializer::class, qualifier, parameters)
        }
    }
}

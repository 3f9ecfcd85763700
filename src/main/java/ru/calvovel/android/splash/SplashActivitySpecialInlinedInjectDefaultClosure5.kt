/*
 * Each invoke fetches a SessionDataHolder from the Koin scope of the given component callbacks,
 * passing along the stored qualifier and parameters.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.dialogmanager.data.datasource.SessionDataHolder

class SplashActivitySpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val scope = callbacks.getKoinScope()
        // A null qualifier selects the unqualified definition, and Koin throws when none is
        // registered.
        return scope.get<SessionDataHolder>(SessionDataHolder::class, qualifier, parameters)
    }
}

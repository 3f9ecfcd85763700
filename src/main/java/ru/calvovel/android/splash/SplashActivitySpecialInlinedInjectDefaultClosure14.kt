/*
 * On each call, asks the Koin scope of the given component callbacks for a
 * DialogManagerActivityHelper, using the stored qualifier and parameters.
 */
package ru.calvovel.android.splash

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.dialogmanager.di.DialogManagerActivityHelper

class SplashActivitySpecialInlinedInjectDefaultClosure14(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val scope = callbacks.getKoinScope()
        // Koin throws when no definition matches, so a null result never signals a missing helper.
        return scope.get<DialogManagerActivityHelper>(DialogManagerActivityHelper::class, qualifier, parameters)
    }
}

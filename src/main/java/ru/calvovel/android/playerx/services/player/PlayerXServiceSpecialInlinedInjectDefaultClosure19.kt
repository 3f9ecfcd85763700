/*
 * Provides FirebaseCrashlytics from the Koin scope of the given ComponentCallbacks, so the
 * instance is whatever that scope defines, looked up anew on each invoke.
 */
package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PlayerXServiceSpecialInlinedInjectDefaultClosure19(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FirebaseCrashlytics {
    override fun invoke(): FirebaseCrashlytics {
        // The qualifier and parameters pass through unchanged.
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}

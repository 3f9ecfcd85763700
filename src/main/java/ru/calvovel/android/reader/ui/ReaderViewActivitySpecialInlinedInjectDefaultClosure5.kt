/*
 * Resolves an AppNavigator from the Koin scope obtained through the stored component whenever
 * called, so resolution waits until the first call.
 */
package ru.calvovel.android.reader.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.navigator.AppNavigator

class ReaderViewActivitySpecialInlinedInjectDefaultClosure5(
    val key: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> AppNavigator {

    override fun invoke(): AppNavigator {

        return key.getKoinScope().get(qualifier, parameters)

    }
}

/*
 * Fetches an AppConfigurationProvider from the Koin scope of the stored component on each
 * invocation, using the stored qualifier and parameters factory unchanged.
 */
package ru.calvovel.android.reader.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.di.app.AppConfigurationProvider

class ReaderViewActivitySpecialInlinedInjectDefaultClosure4(
    val key: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> AppConfigurationProvider {

    override fun invoke(): AppConfigurationProvider {

        // Fails with a Koin exception if nothing matches.
        return key.getKoinScope().get(qualifier, parameters)

    }
}

/*
 * Resolves a Logger from the Koin scope obtained from the stored component, applying the stored
 * qualifier and optional parameters factory on every invocation.
 */
package ru.calvovel.android.reader.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class ReaderViewActivitySpecialInlinedInjectDefaultClosure(
    val key: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> Logger {

    override fun invoke(): Logger {

        return key.getKoinScope().get(qualifier, parameters)

    }
}

/*
 * Resolves a DiInitializer from the Koin scope of the stored component each time it runs,
 * forwarding the stored qualifier and parameters factory.
 */
package ru.calvovel.android.reader.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.DiInitializer

class ReaderViewActivitySpecialInlinedInjectDefaultClosure7(
    val key: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> DiInitializer {

    override fun invoke(): DiInitializer {

        return key.getKoinScope().get(qualifier, parameters)

    }
}

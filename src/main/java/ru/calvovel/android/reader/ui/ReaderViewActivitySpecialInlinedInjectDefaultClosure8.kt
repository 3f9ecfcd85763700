/*
 * Obtains a DialogManagerActivityHelper from the Koin scope of the stored component on every
 * invocation, forwarding the qualifier and parameters factory it was built with.
 */
package ru.calvovel.android.reader.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.dialogmanager.di.DialogManagerActivityHelper

class ReaderViewActivitySpecialInlinedInjectDefaultClosure8(
    val key: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> DialogManagerActivityHelper {

    override fun invoke(): DialogManagerActivityHelper {

        return key.getKoinScope().get(qualifier, parameters)

    }
}

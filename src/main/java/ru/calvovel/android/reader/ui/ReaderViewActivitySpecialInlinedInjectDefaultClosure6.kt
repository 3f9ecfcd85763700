/*
 * Returns a ReaderSyncHelper resolved from the stored component's Koin scope at call time, with
 * the stored qualifier choosing among definitions when it is not null.
 */
package ru.calvovel.android.reader.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper

class ReaderViewActivitySpecialInlinedInjectDefaultClosure6(
    val key: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> ReaderSyncHelper {

    override fun invoke(): ReaderSyncHelper {

        return key.getKoinScope().get(qualifier, parameters)

    }
}

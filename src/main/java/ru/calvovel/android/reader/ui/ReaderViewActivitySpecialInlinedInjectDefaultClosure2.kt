/*
 * Supplies an ActivityResultLaunchersProvider by querying the Koin scope of the stored component
 * at call time, using the stored qualifier and parameters factory.
 */
package ru.calvovel.android.reader.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.di.activity.result.ActivityResultLaunchersProvider

class ReaderViewActivitySpecialInlinedInjectDefaultClosure2(
    val key: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> ActivityResultLaunchersProvider {

    override fun invoke(): ActivityResultLaunchersProvider {

        // Koin throws here when no matching definition exists.
        return key.getKoinScope().get(qualifier, parameters)

    }
}

/*
 * Provides the CoroutineDispatcherProvider whose io dispatcher runs the flagged save path. It is
 * retrieved from the component's Koin scope at call time.
 */
package ru.calvovel.android.ui.dialogs

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class SpeedControlBottomSheetDialogSpecialInlinedInjectDefaultClosure6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CoroutineDispatcherProvider {
    /**
     * The parameter factory, if present, is evaluated by Koin during this lookup. An absent
     * definition raises an exception.
     */
    override fun invoke(): CoroutineDispatcherProvider {
        return callbacks.getKoinScope().get<CoroutineDispatcherProvider>(qualifier, parameters)
    }
}

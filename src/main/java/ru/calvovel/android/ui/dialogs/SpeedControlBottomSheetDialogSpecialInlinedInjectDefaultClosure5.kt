/*
 * Fetches the AbTestEnabledUseCase that gates the speed-saving path. The lookup goes to the
 * component's Koin scope and happens only when the function is called.
 */
package ru.calvovel.android.ui.dialogs

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase

class SpeedControlBottomSheetDialogSpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AbTestEnabledUseCase {
    /**
     * Forwards the optional qualifier and parameter factory straight to Koin's get. Resolution
     * fails with an exception if nothing is defined.
     */
    override fun invoke(): AbTestEnabledUseCase {
        return callbacks.getKoinScope().get<AbTestEnabledUseCase>(qualifier, parameters)
    }
}

/*
 * Looks up UpdateSettingsForArtScenario from the Koin scope tied to the component whenever this
 * function object is called. The qualifier and parameters are forwarded as given.
 */
package ru.calvovel.android.ui.dialogs

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.playerspeed.usecase.UpdateSettingsForArtScenario

class SpeedControlBottomSheetDialogSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UpdateSettingsForArtScenario {
    /**
     * Each call repeats the lookup, so any caching depends on how the definition is scoped in
     * Koin.
     */
    override fun invoke(): UpdateSettingsForArtScenario {
        return callbacks.getKoinScope().get<UpdateSettingsForArtScenario>(qualifier, parameters)
    }
}

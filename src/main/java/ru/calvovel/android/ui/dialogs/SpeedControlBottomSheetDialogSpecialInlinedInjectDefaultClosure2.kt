/*
 * Produces a GetPlaybackSpeedUseCase when called by asking the Koin scope of the stored component.
 * The lookup is deferred until the function is invoked.
 */
package ru.calvovel.android.ui.dialogs

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.domain.usecase.GetPlaybackSpeedUseCase

class SpeedControlBottomSheetDialogSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetPlaybackSpeedUseCase {
    /**
     * When parameters is null, no injection parameters are passed. A missing definition makes Koin
     * throw instead of returning null.
     */
    override fun invoke(): GetPlaybackSpeedUseCase {
        return callbacks.getKoinScope().get<GetPlaybackSpeedUseCase>(qualifier, parameters)
    }
}

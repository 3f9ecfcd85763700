/*
 * Supplies a SetPlaybackSpeedUseCase on demand. It resolves the use case from the Koin scope of
 * the held component each time it is invoked, not when the object is built.
 */
package ru.calvovel.android.ui.dialogs

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.domain.usecase.SetPlaybackSpeedUseCase

class SpeedControlBottomSheetDialogSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SetPlaybackSpeedUseCase {
    /**
     * A null qualifier selects the unqualified definition. Koin throws if no matching definition
     * is registered.
     */
    override fun invoke(): SetPlaybackSpeedUseCase {
        return callbacks.getKoinScope().get<SetPlaybackSpeedUseCase>(qualifier, parameters)
    }
}

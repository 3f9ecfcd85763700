/*
 * Resolves the SetPlaybackSpeedPersistentUseCase the dialog uses to store speed when the test flag
 * is off. The use case is fetched from the component's Koin scope on every invocation.
 */
package ru.calvovel.android.ui.dialogs

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.domain.usecase.SetPlaybackSpeedPersistentUseCase

class SpeedControlBottomSheetDialogSpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SetPlaybackSpeedPersistentUseCase {
    /**
     * The qualifier picks among several definitions of the same type. Null means the default one,
     * and an unmatched lookup throws.
     */
    override fun invoke(): SetPlaybackSpeedPersistentUseCase {
        return callbacks.getKoinScope().get<SetPlaybackSpeedPersistentUseCase>(qualifier, parameters)
    }
}

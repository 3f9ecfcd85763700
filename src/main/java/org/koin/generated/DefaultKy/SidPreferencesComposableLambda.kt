/*
 * Captures the arguments of one ErrorScreenType1WithBubble call so Compose can re-run it as a
 * restart lambda. Both callbacks are nullable and are forwarded unchanged.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import sid.sdk.global.models.SIDPreferences

class SidPreferencesComposableLambda(
    private val modifier: Modifier,
    private val preferences: SIDPreferences,
    private val enabled: Boolean,
    private val onError: ((ErrorModel) -> Unit)?,
    private val onClose: (() -> Unit)?,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored. Only changed, with its lowest bit set, goes through
        // updateChangedFlags before the call.
        ErrorScreenType1WithBubble(
            modifier,
            preferences,
            enabled,
            onError,
            onClose,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}

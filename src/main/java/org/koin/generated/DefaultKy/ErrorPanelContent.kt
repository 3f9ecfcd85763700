/*
 * Re-runs ErrorScreens.ErrorScreen with the arguments it captured, so the error panel can be drawn
 * again when Compose restarts it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDPreferences

class ErrorPanelContent(
    private val errorTypes: SIDErrorTypes,
    private val preferences: SIDPreferences,
    private val modifier: Modifier,
    private val cornerRadius: Float,
    private val showRetry: Boolean,
    private val onRetry: () -> Unit,
    private val changedFlags: Int,
    private val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        // The incoming changed argument is ignored. Flags come from the captured changedFlags with
        // the lowest bit set, so 4 becomes 5.
        val flagsValue: Int = changedFlags or 1
        ErrorScreens.ErrorScreen(errorTypes, preferences, modifier, cornerRadius, showRetry, onRetry, composer, updateChangedFlags(flagsValue), flags)
    }
}

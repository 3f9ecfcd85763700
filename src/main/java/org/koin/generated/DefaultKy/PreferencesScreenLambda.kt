/*
 * Keeps every argument of a preferences screen call so that calling it with a Composer replays
 * ErrorScreens.ErrorScreenType1 with the saved values.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import sid.sdk.global.models.SIDPreferences

/**
 * Повторный вызов компонента с настройками при рекомпозиции
 */
public class PreferencesScreenLambda(
    val modifier: Modifier,
    val preferences: SIDPreferences,
    val isDarkTheme: Boolean,
    val onAction: (PreferencesParticipantInternalAction) -> Unit,
    val onDismiss: () -> Unit,
    val changedBits: Int,
    val changedBits2: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored; the saved changedBits gets bit 0 set and goes through
     * updateChangedFlags, while changedBits2 is passed unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ErrorScreens.ErrorScreenType1(
            modifier, preferences, isDarkTheme,
            onAction, onDismiss, composer,
            updateChangedFlags(this.changedBits or 1),
            this.changedBits2
        )
    }
}

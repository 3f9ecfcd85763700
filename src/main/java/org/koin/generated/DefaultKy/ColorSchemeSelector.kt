package org.koin.generated.DefaultKy

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * Picks the dark or light palette; the SDK's default AUTO mode follows the system setting.
 */
object ColorSchemeSelector {
    @Composable
    fun isDarkTheme(): Boolean = isSystemInDarkTheme()
}

package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.calvovel.android.design.compose.color.getBackgroundAccent

/**
 * Provides the accent background color of the current theme's color scheme.
 */
object BackgroundAccentColorProvider : @Composable () -> Color {
    /**
     * Must be called from composition, because it reads MaterialTheme.colorScheme.
     */
    @Composable
    override fun invoke(): Color = MaterialTheme.colorScheme.getBackgroundAccent()
}

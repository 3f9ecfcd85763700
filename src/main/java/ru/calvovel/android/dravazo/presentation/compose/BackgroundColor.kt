package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Background color of the outer container with the sticky button.
object BackgroundColor : @Composable () -> Color {

    /**
     * Reads the theme each call, so it must run inside composition and follows theme changes.
     */
    @Composable
    override fun invoke(): Color = MaterialTheme.colorScheme.background
}

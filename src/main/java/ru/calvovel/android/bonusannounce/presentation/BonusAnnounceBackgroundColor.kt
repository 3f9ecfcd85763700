package ru.calvovel.android.bonusannounce.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.calvovel.android.design.compose.color.backgroundAccent

// Background color of the bonus announce layout, taken from the theme's accent background.
internal val BonusAnnounceBackgroundColor: @Composable () -> Color = {
    MaterialTheme.colorScheme.backgroundAccent
}

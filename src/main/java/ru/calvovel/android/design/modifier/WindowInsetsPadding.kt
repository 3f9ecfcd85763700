package ru.calvovel.android.design.modifier

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/**
 * Pads the content by the navigation bars' insets.
 */
fun Modifier.windowInsetsPaddingNavigationBars(): Modifier = navigationBarsPadding()

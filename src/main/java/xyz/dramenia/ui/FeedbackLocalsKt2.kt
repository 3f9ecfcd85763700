/*
 * Composition local for the ClickAction, falling back to no-op actions when none is provided.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val localFeedbackTheme: ProvidableCompositionLocal<ClickAction> =
    compositionLocalOf<ClickAction>(defaultFactory = LocalDefaultFactory.instance)

/*
 * Supplies the feedback theme through composition; with no provider, a new DefaultFeedbackConfig
 * is used.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

public val LocalFeedbackConfig: ProvidableCompositionLocal<FeedbackTheme> =
  compositionLocalOf { DefaultFeedbackConfig() }

/*
 * Provides a FeedbackDialogState composition local that falls back to a NoOpFieldListener when
 * none is provided.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalFeedbackStore: ProvidableCompositionLocal<FeedbackDialogState> =
    compositionLocalOf { NoOpFieldListener() } // default implementation

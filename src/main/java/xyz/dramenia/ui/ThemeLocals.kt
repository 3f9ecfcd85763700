/*
 * Declares a static composition local for a Question, which falls back to a new DefaultQuestion
 * when no ancestor provides one.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalThemePrivacy: ProvidableCompositionLocal<Question> = staticCompositionLocalOf {
    DefaultQuestion()
}

/*
 * Static composition local that falls back to a new EmptyCopyrightInfo when no provider above
 * supplies a value.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.staticCompositionLocalOf

val LocalFeedbackState = staticCompositionLocalOf<CopyrightSource> {
    EmptyCopyrightInfo()
}

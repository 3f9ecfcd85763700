/*
 * Composition local for the hosting AppCompatDialog; reading it with no provider throws through
 * NonImplementedLocalDefault.
 */
package xyz.dramenia.ui

import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val DialogLocal: ProvidableCompositionLocal<AppCompatDialog> =
    compositionLocalOf(defaultFactory = NonImplementedLocalDefault)

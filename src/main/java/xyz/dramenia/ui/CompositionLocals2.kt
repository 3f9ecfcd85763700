/*
 * Supplies a ClickableTextHandler through composition, making a new one when no provider sets it.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

internal object CompositionLocals2 {
    val LocalStateProvider: ProvidableCompositionLocal<ClickableTextHandler> =
        compositionLocalOf { ClickableTextHandler() }
}

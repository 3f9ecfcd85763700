/*
 * Supplies a text-layout callback that ignores every result it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

object TextLayoutListener : (TextLayoutResult) -> Unit {
    override fun invoke(p1: TextLayoutResult) {
        // No-op
    }
}

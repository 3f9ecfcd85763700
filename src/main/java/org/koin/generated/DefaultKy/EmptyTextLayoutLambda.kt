/*
 * Shared no-op text layout callback; every result is ignored.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

object EmptyTextLayoutLambda : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
        // No-op
    }
}

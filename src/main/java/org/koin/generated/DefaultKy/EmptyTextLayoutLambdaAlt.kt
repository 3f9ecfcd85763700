/*
 * Second shared no-op text layout callback; results are ignored.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

object EmptyTextLayoutLambdaAlt : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
        // No-op
    }
}

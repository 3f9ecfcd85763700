/*
 * A single shared text-layout callback that ignores the TextLayoutResult it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

object IgnoreTextLayoutLambda : (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) {
        return Unit
    }
}

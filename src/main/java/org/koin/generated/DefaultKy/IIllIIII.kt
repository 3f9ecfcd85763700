/*
 * A text layout callback that discards every TextLayoutResult it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

object IgnoreTextLayout : (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) = Unit
}

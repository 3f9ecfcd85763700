/*
 * A text-layout callback that ignores every layout result it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

internal object NoOpTextLayoutListener2 : (TextLayoutResult) -> Unit {
    override operator fun invoke(it: TextLayoutResult) {
    }
}

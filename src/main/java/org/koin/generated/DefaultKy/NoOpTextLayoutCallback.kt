/*
 * Text layout callback that discards every TextLayoutResult it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

internal object NoOpTextLayoutCallback : (TextLayoutResult) -> Unit {
    override operator fun invoke(layoutResult: TextLayoutResult) {}
}

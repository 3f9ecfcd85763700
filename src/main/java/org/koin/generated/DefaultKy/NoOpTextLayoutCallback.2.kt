package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

/**
 * A callback that, when invoked with a [TextLayoutResult], ignores the result and returns `Unit`.
 *
 * This is a no-op: it produces no side effects and always returns `Unit`.
 */
internal object NoOpTextLayoutCallback : (TextLayoutResult) -> Unit {
    /**
     * Intentionally empty; it stands in where a text layout callback is required but nothing
     * reacts to layout.
     */
    override fun invoke(it: TextLayoutResult) {
    }
}

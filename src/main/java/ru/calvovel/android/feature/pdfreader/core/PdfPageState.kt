package ru.calvovel.android.feature.pdfreader.core

import android.graphics.Bitmap

/**
 * Per-page render state; Content carries the rendered bitmap for one page.
 */
sealed interface PdfPageState {
    data object None: PdfPageState
    data object Loading: PdfPageState
    data class Content(val bitmap: Bitmap): PdfPageState {
        // Keeps the bitmap out of the string form
        override fun toString(): String = "Content"
    }
    data object Error: PdfPageState
}

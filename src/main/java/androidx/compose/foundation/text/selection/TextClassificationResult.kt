/*
 * Groups a piece of text, a selected range in it and the platform's classification of that text
 * into one value.
 */
package androidx.compose.foundation.text.selection

import android.view.textclassifier.TextClassification
import androidx.compose.ui.text.TextRange

/**
 * As a data class, equality and hashing compare all three properties.
 */
internal data class TextClassificationResult(
    @JvmField val text: CharSequence,
    @JvmField val selection: TextRange,
    @JvmField val textClassification: TextClassification
)

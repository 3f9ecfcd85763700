package phonemask

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor mapping for PhoneVisualTransformation: the k-th typed digit stands right after the k-th
 * slot of the mask, and static mask characters are emitted only before a typed digit.
 */
class ReaderBarsState(
    private val mask: String,
    private val maskNumber: Char,
) : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int {
        if (offset <= 0) return 0
        var slots = 0
        mask.forEachIndexed { index, char ->
            if (char == maskNumber && ++slots == offset) return index + 1
        }
        return mask.length
    }

    override fun transformedToOriginal(offset: Int): Int =
        mask.take(offset).count { it == maskNumber }
}

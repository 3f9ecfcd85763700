/*
 * Maps cursor positions between the raw digits and their masked form, where maskChar marks each
 * digit slot.
 */
package app.ui.phone

import androidx.compose.ui.text.input.OffsetMapping

class MaskOffsetMapping(private val mask: String, private val maskChar: Char) :
    OffsetMapping {

    /**
     * With mask "+7 (#", offset 1 skips four literal characters and returns 5;
     * transformedToOriginal(5) maps it back to 1.
     */
    override fun originalToTransformed(offset: Int): Int {
        var index = 0
        var removed = 0
        while (index < offset + removed) {
            if (mask[index] != maskChar) removed++
            index++
        }
        return offset + removed
    }

    override fun transformedToOriginal(offset: Int): Int {
        return offset - mask.take(offset).count { it != maskChar }
    }
}

/*
 * Formats typed digits for display by laying them into the mask, where each maskNumber character
 * is a digit slot and other mask characters are copied before the next slot. Extra input is
 * dropped, and the cursor mapping is a ReaderBarsState built once from the same mask.
 */
package ru.calvovel.android.auth.view.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import phonemask.ReaderBarsState

class PhoneVisualTransformation(val mask: String, val maskNumber: Char) :
    VisualTransformation {

    private val maskNumberCount = mask.count { it == maskNumber }
    private val offsetMapping: ReaderBarsState = ReaderBarsState(mask, maskNumber)

    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""
        // Input longer than the number of digit slots in the mask is cut off
        var trimmed: CharSequence = text
        if (text.length > maskNumberCount) {
            trimmed = text.take(maskNumberCount)
        }

        var maskIndex = 0
        var textIndex = 0
        // With mask "+7 (###) ###", '#' and text "9123", the output is "+7 (912) 3". Trimming
        // means indexOf always finds a slot, and literals after the last typed digit never appear.
        while (textIndex < trimmed.length && maskIndex < mask.length) {
            if (mask[maskIndex] != maskNumber) {
                val nextDigitIndex = mask.indexOf(maskNumber, maskIndex)
                out += mask.substring(maskIndex, nextDigitIndex)
                maskIndex = nextDigitIndex
            }
            out += trimmed[textIndex++]
            maskIndex++
        }
        return TransformedText(buildAnnotatedString { append(out) }, offsetMapping)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneVisualTransformation) return false

        if (mask != other.mask) return false
        if (maskNumber != other.maskNumber) return false

        return true
    }

    /**
     * Only mask is hashed, which stays consistent with equals.
     */
    override fun hashCode(): Int = mask.hashCode()
}

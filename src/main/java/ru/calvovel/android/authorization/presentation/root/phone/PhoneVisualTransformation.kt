/*
 * Displays raw phone digits through a mask. filter walks the mask, copies each run of literal
 * characters and then places the next digit wherever the mask holds maskNumber. It hands the
 * result to Compose with ReaderBarsState as the offset mapping. Input beyond the mask's digit
 * slots is cut off, and literals after the last typed digit are not shown.
 */
package ru.calvovel.android.authorization.presentation.root.phone

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import phonemask.ReaderBarsState

/**
 * Formats the visual representation of the phone number by inserting the static
 * characters of the mask between the entered digits
 */
class PhoneVisualTransformation(
    val mask: String,
    val maskNumber: Char,
) : VisualTransformation {

    private val digitCount: Int = mask.count { it == maskNumber }
    private val offsetMapping = ReaderBarsState(mask, maskNumber)

    override fun filter(text: AnnotatedString): TransformedText {
        // Cutting to digitCount leaves every remaining char a maskNumber slot further on, so
        // indexOf below finds one.
        val trimmed = if (text.length > digitCount) text.take(digitCount) else text

        var maskIndex = 0
        // Example: mask "+7 (###) ###" and text "123" give "+7 (123"; the ") " is only added once
        // a fourth digit arrives.
        val out = buildAnnotatedString {
            trimmed.forEachIndexed { _, char ->
                while (maskIndex < mask.length) {
                    if (mask[maskIndex] == maskNumber) break

                    val nextDigitIndex = mask.indexOf(maskNumber, startIndex = maskIndex)
                    val str = mask.substring(maskIndex, nextDigitIndex)
                    append(str)
                    maskIndex = nextDigitIndex
                }

                append(char)
                maskIndex++
            }
        }

        return TransformedText(out, offsetMapping)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneVisualTransformation) return false

        if (mask != other.mask) return false
        if (maskNumber != other.maskNumber) return false

        return true
    }

    /**
     * Uses only mask, which still agrees with equals, since equal objects share the same mask.
     */
    override fun hashCode(): Int {
        return mask.hashCode()
    }
}

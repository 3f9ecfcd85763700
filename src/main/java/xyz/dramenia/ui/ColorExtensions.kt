/*
 * Formats colours as eight-digit hex strings. withAlpha replaces the alpha byte of intValue before
 * formatting it in lowercase.
 */
package xyz.dramenia.ui

import androidx.core.graphics.ColorUtils

fun IntValueSource.withAlpha(alpha: Int): ParsedColorValue =
    ParsedColorValue(String.format("#%08x", ColorUtils.setAlphaComponent(intValue, alpha)))

/**
 * For example, 0xFF112233 gives "#FF112233".
 */
fun Int.toHexColorString(): String = String.format("#%08X", this)

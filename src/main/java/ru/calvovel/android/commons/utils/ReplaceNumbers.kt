package ru.calvovel.android.commons.utils

private val DIGIT = Regex("\\d")

/**
 * Replaces every digit of the string with [replacement], keeping the other characters: "+7 912-34"
 * with "0" gives "+0 000-00".
 */
fun String.replaceNumbersTo(replacement: String): String = replace(DIGIT, replacement)

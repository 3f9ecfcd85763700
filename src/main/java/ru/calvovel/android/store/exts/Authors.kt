/*
 * Cuts a string at its first comma and adds the suffix, so "A, B" with "etc" becomes "A etc". A
 * null input returns null.
 */
package ru.calvovel.android.store.exts

fun String?.shrinkWithSuffix(suffix: String): String? {
    this ?: return null

    return indexOf(',').takeIf { it >= 0 }
        ?.let { substring(0, it) + " $suffix" }
        ?: this
}

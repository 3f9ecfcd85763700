/*
 * Cuts a comma-separated author list to its first author plus suffix; null stays null.
 */
package ru.calvovel.android.slider

fun String?.shrinkWithSuffix(suffix: String): String? {
    var authors = this
    authors?.let {
        val firstCommaPos = it.indexOf(',')
        if (firstCommaPos >= 0) {
            authors = "${it.substring(0, firstCommaPos)} $suffix"
        }
    }
    return authors
}

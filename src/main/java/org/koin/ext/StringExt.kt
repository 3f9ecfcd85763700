/*
 * Removes one surrounding pair of double quotes; a lone quote stays.
 */
package org.koin.ext

fun String.clearQuotes(): String =
    if (this.length > 1 && this.first() == '\"' && this.last() == '\"') {
        this.substring(1, this.lastIndex)
    } else this
